package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import e.a.x.g_2;

/**
 * Used for genre pages. Returns the results list; the input must be a MoviesResponse, or the cast
 * throws.
 */
public final class MoviesResponseMapperOne implements g_2 {
    public static final MoviesResponseMapperOne INSTANCE = new MoviesResponseMapperOne();

    private MoviesResponseMapperOne() {}

    @Override
    public final Object a(Object response) {
        return ((MoviesResponse) response).results;
    }
}
