/*
 * Supplies pages of movies as a Single, either for a genre id or for one of three fixed lists.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

public interface ChartMovieSource {

    Single<List<Movie>> fetchChartPage(long id, int page);

    Single<List<Movie>> fetchPopularPage(int page);

    Single<List<Movie>> fetchTopRatedPage(int page);

    Single<List<Movie>> fetchUpcomingPage(int page);
}
