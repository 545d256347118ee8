/*
 * Implements the local chart store over a Room DAO, passing each call straight through.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.room.ChartDao;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Reads get .subscribeOn(Schedulers.io()); insertChart and insertChartIfNew call the DAO directly and so run on the
 * caller's thread.
 */
public class RoomChartsSource implements LocalChartsSource {
    private ChartDao chartDao;

    public RoomChartsSource(ChartDao chartDao) {
        this.chartDao = chartDao;
    }


    @Override
    public Single<Chart> getChart(long id) {
        return chartDao.findChartById(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Long insertChart(Chart chart) {
        // Returns the DAO's Long result unchanged; the two insert methods differ only in the DAO
        // method they call.
        return chartDao.insertOrReplaceChart(chart);
    }

    @Override
    public Long insertChartIfNew(Chart chart) {
        return chartDao.insertOrIgnoreChart(chart);
    }

    @Override
    public Flowable<List<Chart>> observeCharts() {
        // A Flowable rather than a Single, so a subscriber can receive a new list more than once.
        return chartDao.getAllCharts()
                .subscribeOn(Schedulers.io());
    }
}
