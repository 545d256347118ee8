/*
 * Implements HomeMovieSource on top of MovieService. Each list request subscribes on the RxJava io
 * scheduler and turns the response into a movie list with the matching mapper.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public class RemoteHomeMovieSource implements HomeMovieSource {

    private MovieService service;

    public RemoteHomeMovieSource(MovieService service) {
        this.service = service;
    }

    @Override
    public io.reactivex.Single<List<Movie>> getPopularMovies() {
        // No observeOn is applied here, so callers choose the thread that receives the mapped
        // result.
        return service.getPopularMovies()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(PopularMoviesMapper.INSTANCE);
    }

    @Override
    public io.reactivex.Single<List<Movie>> getUpcomingMovies() {
        return service.getUpcomingMovies()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(UpcomingMoviesMapper.INSTANCE);

    }
}
