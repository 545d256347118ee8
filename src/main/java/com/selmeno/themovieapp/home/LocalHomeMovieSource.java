package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Local counterpart of HomeMovieSource: the favorite and the recently viewed movies.
 */
public interface LocalHomeMovieSource {

    io.reactivex.Single<List<Movie>> getFavoriteMovies();

    io.reactivex.Single<List<Movie>> getRecentlyViewedMovies();
}
