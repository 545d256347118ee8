package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.common.beans.Movie;

import e.a.q;

import java.util.List;

public interface ChartMovieSource {

    /**
     * Pages are counted from 0 here. The remote source requests page + 1, so page 0 fetches page
     * 1.
     */
    q<List<Movie>> fetchChartPage(long id, int page);

    q<List<Movie>> fetchPopularPage(int page);

    q<List<Movie>> fetchTopRatedPage(int page);

    q<List<Movie>> fetchUpcomingPage(int page);
}
