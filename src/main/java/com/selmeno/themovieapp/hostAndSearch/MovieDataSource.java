package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

/**
 * Each fetch method yields one chart list. SearchPresenter2.loadChart picks which one by chart id.
 */
public interface MovieDataSource {
    Single<List<Chart>> getCharts();

    Single<Chart> fetchChartPageOne(Chart chart);

    Single<Chart> fetchChartPageTwo(Chart chart);

    Single<Chart> fetchChartById(Chart chart);

    Single<Chart> fetchChartPageThree(Chart chart);

    Single<List<Movie>> searchMovies(String query);
}
