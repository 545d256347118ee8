/*
 * Remote popular and upcoming movie lists for the home screen, each delivered once as an RxJava
 * Single.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface HomeMovieSource {

    io.reactivex.Single<List<Movie>> getPopularMovies();
    io.reactivex.Single<List<Movie>> getUpcomingMovies();
}
