package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Screen driven by SearchPresenterImpl. getRecentQueries feeds the chart load in openSearch.
 */
public interface SearchView extends BaseView {

    void showRecentlyViewedState(boolean state);

    void showFavoriteState(boolean state);

    List<String> getRecentQueries();

    void showSearchResults(List<Movie> movies);

    void showQueryTooShort();
}
