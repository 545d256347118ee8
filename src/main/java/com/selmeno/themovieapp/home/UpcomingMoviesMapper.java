package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import e.a.x.g_2;

/**
 * Stateless shared instance that turns a MoviesResponse into its movie list. Any other input
 * throws ClassCastException.
 */
public final class UpcomingMoviesMapper implements g_2 {
    public static final UpcomingMoviesMapper INSTANCE = new UpcomingMoviesMapper();

    private UpcomingMoviesMapper() {}

    @Override
    public final Object a(Object obj) {
        return ((MoviesResponse) obj).toMovieSource();
    }
}
