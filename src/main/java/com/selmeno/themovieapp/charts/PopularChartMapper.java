package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.functions.Function;

/**
 * Holds the root chart and fills it from the MoviesResponse passed to apply.
 */
public final class PopularChartMapper implements Function {
    public final Chart chart;

    public PopularChartMapper(Chart chart) {
        this.chart = chart;
    }

    @Override
    public final Object apply(Object obj) {
        return NetworkChartsSource.fillPopularChart(chart, (MoviesResponse) obj);
    }
}
