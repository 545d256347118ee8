package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;

import java.util.List;

import e.a.f_2;
import e.a.q;

/**
 * Stored charts: lookup by id, writes returning a Long, and an observed list.
 */
public interface LocalChartsSource {
    q<Chart> getChart(long id);

    Long insertChart(Chart chart);

    Long deleteChart(Chart chart);

    f_2<List<Chart>> observeCharts();
}
