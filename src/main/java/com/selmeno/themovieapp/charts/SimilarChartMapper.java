package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.MoviesResponse;

import e.a.x.g_2;

/**
 * Holds the root chart and fills it from the MoviesResponse passed to a.
 */
public final class SimilarChartMapper implements g_2 {
    public final Chart chart;

    public SimilarChartMapper(Chart chart) {
        this.chart = chart;
    }

    @Override
    public final Object a(Object obj) {
        return NetworkChartsSource.fillSimilarChart(chart, (MoviesResponse) obj);
    }
}
