/*
 * Adapts MovieRepository.fillNowPlayingChart to an RxJava Function, so a MoviesResponse can be
 * mapped into the Chart captured at construction.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Keeps the Chart requested in fetchNowPlaying so the MoviesResponse is mapped with it. Other
 * input types fail the cast.
 */
public final class NowPlayingChartMapper implements Function {
    /**
     * The same Chart is used for every response this mapper receives.
     */
    public final Chart chart;

    public NowPlayingChartMapper(Chart chart) {
        this.chart = chart;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MovieRepository.fillNowPlayingChart(this.chart, (MoviesResponse) obj);
    }
}
