package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

/**
 * Each fetch method yields one chart list. SearchPresenterImpl.loadChart picks which one by chart id.
 */
public interface MovieDataSource {
    Single<List<Chart>> getCharts();

    Single<Chart> fetchTopRated(Chart chart);

    Single<Chart> fetchNowPlaying(Chart chart);

    Single<Chart> fetchChartById(Chart chart);

    Single<Chart> fetchPopular(Chart chart);

    Single<List<Movie>> searchMovies(String query);
}
