package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.room.ChartDao;

import java.util.List;

import e.a.b0.a_2;
import e.a.f_2;
import e.a.q;

/**
 * Reads get .s(a_2.c()); insertChart and deleteChart call the DAO directly and so run on the
 * caller's thread.
 */
public class RoomChartsSource implements LocalChartsSource {
    private ChartDao chartDao;

    public RoomChartsSource(ChartDao chartDao) {
        this.chartDao = chartDao;
    }


    @Override
    public q<Chart> getChart(long id) {
        return chartDao.findChartById(id)
                .s(a_2.c());
    }

    @Override
    public Long insertChart(Chart chart) {
        return chartDao.insertOrReplaceChart(chart);
    }

    @Override
    public Long deleteChart(Chart chart) {
        return chartDao.insertOrIgnoreChart(chart);
    }

    @Override
    public f_2<List<Chart>> observeCharts() {
        return chartDao.getAllCharts()
                .s(a_2.c());
    }
}
