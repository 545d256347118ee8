/*
 * Screen contract for a paged chart list: showMovies replaces the rows, appendMovies adds one
 * page, and showLoadingMore and hideLoadingMore surround each later page's request.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface ChartMovieListView extends BaseView {

    void showMovies(List<Movie> movies);

    void showLoadingMore();

    void hideLoadingMore();

    /**
     * currentPage is the zero-based page last loaded, so endless scrolling resumes after it.
     */
    void restoreState(int visible, List items, int currentPage);

    void appendMovies(List<Movie> movies);
}
