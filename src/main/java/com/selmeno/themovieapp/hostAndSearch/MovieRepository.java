/*
 * Network-backed MovieDataSource: each fetch method asks a Retrofit API for page 1, moves the
 * request onto the RxJava io scheduler, and maps the response through a small mapper object.
 * Genre, chart and search calls use three separate APIs supplied at construction. ChartByIdMapper
 * calls back into fillChartById here, and the static fill helpers all delegate to
 * NetworkChartsSource.fillChart, so the charts they handle are filled the same way.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.charts.NetworkChartsSource;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.GenresResponse;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.MoviesResponse;
import com.selmeno.themovieapp.common.beans.SearchResponse;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.List;

public class MovieRepository implements MovieDataSource {
    private GenreApi genreApi;
    private final MovieApi chartApi;
    private SearchApi searchApi;


    public MovieRepository(GenreApi genreApi, MovieApi chartApi, SearchApi searchApi) {
        this.genreApi = genreApi;
        this.chartApi = chartApi;
        this.searchApi = searchApi;
    }

    static Chart fillChartById(Chart chart, MoviesResponse response) throws Exception {
        return NetworkChartsSource.fillChart(chart, response);
    }

    /**
     * Delegates to the charts package's GenresMapper, a different class from this package's mapper
     * of the same name; its result is cast to a raw List unchecked.
     */
    static List toCharts(GenresResponse response) throws Exception {
        return (List) com.selmeno.themovieapp.charts.GenresMapper.INSTANCE.apply(response);
    }

    static Chart fillNowPlayingChart(Chart chart, MoviesResponse response) throws Exception {
        return NetworkChartsSource.fillChart(chart, response);
    }

    static Chart fillPopularChart(Chart chart, MoviesResponse response) throws Exception {
        return NetworkChartsSource.fillChart(chart, response);
    }

    /**
     * Returns the response's own results list, so callers share it; a null response throws
     * NullPointerException.
     */
    static List toMovies(SearchResponse response) throws Exception {
        return response.results;
    }

    static Chart fillTopRatedChart(Chart chart, MoviesResponse response) throws Exception {
        return NetworkChartsSource.fillChart(chart, response);
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public Single<List<Chart>> getCharts() {
        // subscribeOn places the genre request on an io scheduler thread, so subscribing does not
        // block the caller.
        return genreApi.getGenres()
                .subscribeOn(Schedulers.io())
                .map(GenresMapper.INSTANCE);
    }

    @Override
    public Single<Chart> fetchTopRated(Chart chart) {
        return chartApi.discoverTopRated(1)
                .subscribeOn(Schedulers.io())
                .map(new TopRatedChartMapper(chart));
    }

    @Override
    public Single<Chart> fetchNowPlaying(Chart chart) {
        return chartApi.discoverByReleaseDate(1)
                .subscribeOn(Schedulers.io())
                .map(new NowPlayingChartMapper(chart));
    }

    @Override
    public Single<Chart> fetchChartById(Chart chart) {
        // Uses the chart's id as the genre filter; each call asks only for page 1, so results past
        // the first page are never loaded here.
        return chartApi.discoverByGenre(chart.id, 1)
                .subscribeOn(Schedulers.io())
                .map(new ChartByIdMapper(chart));
    }

    @Override
    public Single<Chart> fetchPopular(Chart chart) {
        return chartApi.discoverPopular(1)
                .subscribeOn(Schedulers.io())
                .map(new PopularChartMapper(chart));
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public Single<List<Movie>> searchMovies(String query) {
        return searchApi.searchMovies(query, 1)
                .subscribeOn(Schedulers.io())
                .map(SearchResultsMapper.INSTANCE);
    }
}
