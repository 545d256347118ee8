package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Search data: chart lookup and inserts, movie search, and availability flags as streams.
 */
public interface SearchDataSource {
    io.reactivex.Single<Chart> findChart(long id);

    Long insertChart(Chart chart);

    io.reactivex.Flowable<Boolean> observeHasFavorites();

    io.reactivex.Single<List<Movie>> searchMovies(String query);

    io.reactivex.Flowable<Boolean> observeHasRecentlyViewed();

    Long insertChartIfNew(Chart chart);
}
