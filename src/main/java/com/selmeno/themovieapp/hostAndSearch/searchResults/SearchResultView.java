/*
 * Callbacks a presenter uses to drive the search results screen: showing or appending pages,
 * toggling the loading row and restoring saved state.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface SearchResultView extends BaseView {

    void showMovies(List<Movie> movies);

    void showLoading();

    void hideLoading();

    void restoreState(int visiblePosition, List items, int page);

    void appendMovies(List<Movie> movies);
}
