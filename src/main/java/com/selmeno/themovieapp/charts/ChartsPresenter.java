/*
 * Presenter contract for the charts screen: reload the charts, open a chosen chart, and remember
 * the scroll position.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Chart;

public abstract class ChartsPresenter extends BasePresenter<ChartMoviesView> {
    abstract void reload();

    public abstract void openChart(Chart chart);

    public abstract void saveScrollPosition(int scrollPosition);
}
