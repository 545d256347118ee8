/*
 * Assigns a presenter to the fragment's package-private presenter field from outside the fragment.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

public final class ChartMovieListInjector {

    public static void injectPresenter(ChartMovieListFragment instance, ChartMovieListPresenter presenter) {
        instance.presenter = presenter;
    }
}
