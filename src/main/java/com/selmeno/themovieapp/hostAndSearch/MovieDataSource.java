package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import e.a.q;

import java.util.List;

/**
 * Each fetch method yields one chart list. SearchPresenter2.loadChart picks which one by chart id.
 */
public interface MovieDataSource {
    q<List<Chart>> getCharts();

    q<Chart> fetchChartPageOne(Chart chart);

    q<Chart> fetchChartPageTwo(Chart chart);

    q<Chart> fetchChartById(Chart chart);

    q<Chart> fetchChartPageThree(Chart chart);

    q<List<Movie>> searchMovies(String query);
}
