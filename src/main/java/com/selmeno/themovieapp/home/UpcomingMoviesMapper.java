/*
 * Shared RxJava Function for upcoming results: it casts the input to MoviesResponse and returns
 * toMovieSource(), and any other input type throws ClassCastException.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

public final class UpcomingMoviesMapper implements Function {
    public static final UpcomingMoviesMapper INSTANCE = new UpcomingMoviesMapper();

    private UpcomingMoviesMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((MoviesResponse) obj).toMovieSource();
    }
}
