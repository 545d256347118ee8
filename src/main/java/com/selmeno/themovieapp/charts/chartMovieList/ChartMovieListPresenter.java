/*
 * Defines what the movie list fragment calls on its presenter. attach stores the chart before the
 * base class attaches the view and component, so chart is already set when the base attach runs.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public abstract class ChartMovieListPresenter extends BasePresenter<ChartMovieListView> {

    protected Chart chart;

    public void attach(ChartMovieListView view, Chart chart,ActivityComponent component) {
        this.chart = chart;
        super.attachView(view, component);
    }

    public abstract void reload();

    public abstract void onScrolled(int currentPage);

    public abstract void onMovieClicked(Movie movie, Object poster);

    /**
     * The fragment calls this from onDestroyView with its first visible position and the adapter's
     * current items.
     */
    public abstract void saveState(int visiblePosition, List<Object> items);
}
