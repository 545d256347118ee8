package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Local counterpart of HomeMovieSource, with the same two lists.
 */
public interface LocalHomeMovieSource {

    io.reactivex.Single<List<Movie>> getPopularMovies();

    io.reactivex.Single<List<Movie>> getUpcomingMovies();
}
