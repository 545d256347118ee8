/*
 * An RxJava Function that reduces a MoviesResponse to its results list; apply returns the field
 * unchanged, so a response lacking results gives null.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for top rated pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class TopRatedPageMapper implements Function {
    public static final TopRatedPageMapper INSTANCE = new TopRatedPageMapper();

    /**
     * Private, so the shared INSTANCE is the only object created.
     */
    private TopRatedPageMapper() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
