package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Search data: chart lookup, insert and delete, movie search, and availability flags as streams.
 */
public interface SearchDataSource {
    io.reactivex.Single<Chart> findChart(long id);

    Long insertChart(Chart chart);

    io.reactivex.Flowable<Boolean> observeChartsAvailable();

    io.reactivex.Single<List<Movie>> searchMovies(String query);

    io.reactivex.Flowable<Boolean> observeFavouritesAvailable();

    Long deleteChart(Chart chart);
}
