package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for popular pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class MoviesResponseMapperTwo implements Function {
    public static final MoviesResponseMapperTwo INSTANCE = new MoviesResponseMapperTwo();

    private MoviesResponseMapperTwo() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
