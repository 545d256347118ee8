package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Chart;

import e.a.q;

import java.util.List;

public interface ChartDao {
    /**
     * The implementation throws EmptyResultSetException when no chart has that id.
     */
    q<Chart> findChartById(long chartId);


    Long insertOrReplaceChart(Chart chart);

    Long insertOrIgnoreChart(Chart chart);

    e.a.f_2<List<Chart>> getAllCharts();

}
