/*
 * Base contract for the search results presenter: attach records the query and then attaches the
 * view and activity component, and subclasses supply paging, navigation and state saving.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public abstract class SearchResultPresenter extends BasePresenter<SearchResultView> {

    protected String query;

    /**
     * Subclasses can read the previous query before calling this, since the field is only
     * overwritten here.
     */
    public void attach(SearchResultView view, String query, ActivityComponent component) {
        this.query = query;
        super.attachView(view, component);
    }

    public abstract void loadPage(int page);

    public abstract void openMovie(Movie movie, Object sharedView);

    public abstract void closeSearch();

    public abstract void saveState(int visiblePosition, List<Object> items);
}
