/*
 * An RxJava Function that turns a MoviesResponse into its results list; apply hands the field back
 * unchanged, so a response without results yields null.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for popular pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class PopularPageMapper implements Function {
    public static final PopularPageMapper INSTANCE = new PopularPageMapper();

    /**
     * Private, so the shared INSTANCE is the only object of this class.
     */
    private PopularPageMapper() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
