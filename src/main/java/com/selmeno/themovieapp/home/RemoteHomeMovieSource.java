package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Backed by MovieService. Each call turns the raw MoviesResponse into a movie list through its
 * shared mapper instance.
 */
public class RemoteHomeMovieSource implements HomeMovieSource {

    private MovieService service;

    public RemoteHomeMovieSource(MovieService service) {
        this.service = service;
    }

    @Override
    public e.a.q<List<Movie>> getPopularMovies() {
        return service.getPopularMovies()
                .s(e.a.b0.a_2.c())
                .g(PopularMoviesMapper.INSTANCE);
    }

    @Override
    public e.a.q<List<Movie>> getUpcomingMovies() {
        return service.getUpcomingMovies()
                .s(e.a.b0.a_2.c())
                .g(UpcomingMoviesMapper.INSTANCE);

    }
}
