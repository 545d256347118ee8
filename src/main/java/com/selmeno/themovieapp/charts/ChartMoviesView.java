package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Chart;

import java.util.List;

public interface ChartMoviesView extends BaseView {

    /**
     * position receives the saved visible position, or 0 when none was saved.
     */
    void showChartMovies(List<Chart> charts, int position);

    List<String> getVisibleIds();
}
