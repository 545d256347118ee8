/*
 * Single shared RxJava Function that casts its input to MoviesResponse and returns
 * toMovieSource(); RemoteHomeMovieSource maps popular results through it.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

public final class PopularMoviesMapper implements Function {
    public static final PopularMoviesMapper INSTANCE = new PopularMoviesMapper();

    private PopularMoviesMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((MoviesResponse) obj).toMovieSource();
    }
}
