/*
 * Local store of charts: look one up by id, insert one in two ways, and observe the whole stored
 * list.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface LocalChartsSource {
    Single<Chart> getChart(long id);

    Long insertChart(Chart chart);

    Long insertChartIfNew(Chart chart);

    Flowable<List<Chart>> observeCharts();
}
