/*
 * Holds the construction rules for the network-backed data sources: each method takes the API
 * objects it needs and returns a new concrete implementation behind an interface type, such as
 * NetworkChartsSource for RemoteChartsSource. The module has no fields, so the methods share no
 * state and return a separate object on every call. Several factories in this package call these
 * methods through proxyProvide() and reject a null result.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.NetworkChartsSource;
import com.selmeno.themovieapp.charts.RemoteChartsSource;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieRemoteSource;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieSource;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;
import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.MovieService;
import com.selmeno.themovieapp.home.RemoteHomeMovieSource;
import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.MovieRepository;
import com.selmeno.themovieapp.hostAndSearch.SearchApi;
import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchRepository;
import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchSource;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import com.selmeno.themovieapp.movieDetails.MovieFetcherImpl;
import com.selmeno.themovieapp.personDetails.PersonApi;
import com.selmeno.themovieapp.personDetails.PersonRepository;
import com.selmeno.themovieapp.personDetails.PersonRepositoryImpl;

public class ProvidersModule {

  public ChartMovieSource createChartMovieList(MovieApi api) {
    return new ChartMovieRemoteSource(api);
  }

  public RemoteChartsSource createCharts(GenreApi genreApi, MovieApi movieApi) {
    return new NetworkChartsSource(genreApi, movieApi);
  }

  public HomeMovieSource createHomeList(MovieService api) {
    return new RemoteHomeMovieSource(api);
  }

  public MovieDataSource createHostAndSearch(GenreApi genreApi, MovieApi movieApi, SearchApi api) {
    return new MovieRepository(genreApi, movieApi, api);
  }

  /**
   * Takes the MovieApi from the movieDetails package, written in full because the common.api
   * MovieApi is already imported under the simple name.
   */
  public MovieFetcher createMovieFetcher(com.selmeno.themovieapp.movieDetails.MovieApi api) {
    return new MovieFetcherImpl(api);
  }

  public PersonRepository createPersonDetails(PersonApi api) {
    return new PersonRepositoryImpl(api);
  }

  /**
   * Needs only a SearchApi, unlike createHostAndSearch, which also takes the genre and movie APIs.
   */
  public MovieSearchSource createSearchResults(SearchApi api) {
    return new MovieSearchRepository(api);
  }
}
