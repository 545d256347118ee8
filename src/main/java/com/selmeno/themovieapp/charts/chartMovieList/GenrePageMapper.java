/*
 * An RxJava Function that unwraps a MoviesResponse into its results list; apply returns that field
 * as it is, so a response without results yields null.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for genre pages. Returns the results list; the input must be a MoviesResponse, or the cast
 * throws.
 */
public final class GenrePageMapper implements Function {
    public static final GenrePageMapper INSTANCE = new GenrePageMapper();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private GenrePageMapper() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
