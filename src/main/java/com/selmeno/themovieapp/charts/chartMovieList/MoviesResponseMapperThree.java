package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import e.a.x.g_2;

/**
 * Used for upcoming pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class MoviesResponseMapperThree implements g_2 {
    public static final MoviesResponseMapperThree INSTANCE = new MoviesResponseMapperThree();

    private MoviesResponseMapperThree() {}

    @Override
    public final Object a(Object response) {
        return ((MoviesResponse) response).results;
    }
}
