/*
 * Declares chart access: one chart by id, two insert styles returning the row id, and a live list
 * of all charts.
 */
package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Chart;

import io.reactivex.Single;

import java.util.List;

public interface ChartDao {
    Single<Chart> findChartById(long chartId);


    Long insertOrReplaceChart(Chart chart);

    Long insertOrIgnoreChart(Chart chart);

    io.reactivex.Flowable<List<Chart>> getAllCharts();

}
