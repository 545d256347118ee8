/*
 * An RxJava Function that maps a MoviesResponse to its results list; apply returns the field as it
 * stands, so a response lacking results gives null.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Used for upcoming pages. Returns the results list; the input must be a MoviesResponse, or the
 * cast throws.
 */
public final class UpcomingPageMapper implements Function {
    public static final UpcomingPageMapper INSTANCE = new UpcomingPageMapper();

    /**
     * Private, so the shared INSTANCE is the only object of this class.
     */
    private UpcomingPageMapper() {}

    @Override
    public final Object apply(Object response) {
        return ((MoviesResponse) response).results;
    }
}
