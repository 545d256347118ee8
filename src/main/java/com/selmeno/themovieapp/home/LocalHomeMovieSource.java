package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Local counterpart of HomeMovieSource, with the same two lists.
 */
public interface LocalHomeMovieSource {

    e.a.q<List<Movie>> getPopularMovies();

    e.a.q<List<Movie>> getUpcomingMovies();
}
