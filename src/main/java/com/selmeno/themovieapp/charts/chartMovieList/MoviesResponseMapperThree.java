package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for upcoming pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class MoviesResponseMapperThree implements Function {
    public static final MoviesResponseMapperThree INSTANCE = new MoviesResponseMapperThree();

    private MoviesResponseMapperThree() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
