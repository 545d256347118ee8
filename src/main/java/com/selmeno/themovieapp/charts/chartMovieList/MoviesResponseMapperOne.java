package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for genre pages. Returns the results list; the input must be a MoviesResponse, or the cast
 * throws.
 */
public final class MoviesResponseMapperOne implements Function {
    public static final MoviesResponseMapperOne INSTANCE = new MoviesResponseMapperOne();

    private MoviesResponseMapperOne() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
