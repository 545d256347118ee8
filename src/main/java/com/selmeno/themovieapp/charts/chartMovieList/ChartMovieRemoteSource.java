/*
 * Fetches one page of movies from the movie API, either for a genre id or for one of the popular,
 * top-rated or upcoming lists. Each request is subscribed on the IO scheduler, and the response is
 * mapped to a list of movies by the mapper that matches the endpoint.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.api.MovieApi;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

public class ChartMovieRemoteSource implements ChartMovieSource {

    private MovieApi api;

    public ChartMovieRemoteSource(MovieApi movieApi) {
        this.api = movieApi;
    }

    @Override
    public Single<List<Movie>> fetchChartPage(long id, int page) {
        // Pages are counted from 0 here and from 1 by the API, so page 0 requests API page 1.
        return api.discoverByGenre(id, page + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(GenrePageMapper.INSTANCE);
    }

    @Override
    public Single<List<Movie>> fetchPopularPage(int page) {
        return api.discoverPopular(page + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(PopularPageMapper.INSTANCE);
    }

    @Override
    public Single<List<Movie>> fetchTopRatedPage(int page) {
        return api.discoverTopRated(page + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(TopRatedPageMapper.INSTANCE);
    }

    @Override
    public Single<List<Movie>> fetchUpcomingPage(int page) {
        return api.discoverByReleaseDate(page + 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(UpcomingPageMapper.INSTANCE);
    }
}
