package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;

import java.util.List;

import e.a.q;

/**
 * Network side of charts: the chart list, and per-chart movie fetches that fill the given chart.
 */
public interface RemoteChartsSource {
    q<List<Chart>> fetchCharts();

    q<Chart> fetchPopular(Chart chart);

    q<Chart> fetchTopRated(Chart chart);

    q<Chart> fetchSimilar(Chart chart);

    q<Chart> fetchNowPlaying(Chart chart);
}
