package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Search data: chart lookup, insert and delete, movie search, and availability flags as streams.
 */
public interface SearchDataSource {
    e.a.q<Chart> findChart(long id);

    Long insertChart(Chart chart);

    e.a.f_2<Boolean> observeChartsAvailable();

    e.a.q<List<Movie>> searchMovies(String query);

    e.a.f_2<Boolean> observeFavouritesAvailable();

    Long deleteChart(Chart chart);
}
