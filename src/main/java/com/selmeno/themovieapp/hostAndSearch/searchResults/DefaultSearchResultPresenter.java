/*
 * Presenter for the search results screen: it fetches pages of movies from a MovieSearchSource,
 * sets each movie's year, and passes the results to the attached SearchResultView. Page 0 goes to
 * showMovies and hideProgress, and later pages go to hideLoading and appendMovies. A failure goes
 * to showError for page 0 and to showToast for later pages. The view hands its items and first
 * visible position to saveState, and a later attach with the same query replays them through
 * restoreState.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.List;

public class DefaultSearchResultPresenter extends SearchResultPresenter {

    private MovieSearchSource searchSource;
    /**
     * Holds "items" and "visiblePos" from the last saveState; each save overwrites both, and
     * nothing here clears them, so they outlive a detached view.
     */
    private HashMap<String, Object> state = new HashMap<>();
    /**
     * Results and errors are observed on this scheduler, so the view callbacks run on it.
     */
    private Scheduler scheduler;

    public DefaultSearchResultPresenter(MovieSearchSource searchSource,
            Scheduler scheduler) {
        this.searchSource = searchSource;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void attach(SearchResultView view, String query, ActivityComponent component) {
        // Compared before super.attach overwrites this.query; on the first attach this.query is
        // null and equals returns false, so nothing is restored.
        boolean sameQuery = query.equals(this.query);
        super.attach(view, query, component);
        // restore the saved list when the same query is shown again
        if (sameQuery && state.containsKey("items") &&
                ((List<Object>) state.get("items")).size() > 1) {
            List<Object> items = (List<Object>) state.get("items");
            // Always present when "items" is, since saveState puts both keys together; the boxed
            // Integer is unboxed here.
            int visible = (int) state.get("visiblePos");
            // Assumes 20 movies per page, a partial last page included: 45 items gives 2, 0 gives -1,
            // clamped to 0. A lone message row (size 1) is never restored.
            int currentPage = (items.size() + 19) / 20 - 1;
            if (currentPage < 0) currentPage = 0;
            if (view != null) {
                view.restoreState(visible, items, currentPage);
            }
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPage(final int page) {

        // Marks the adapter's last row as loading before the request; for later pages,
        // onPageLoaded or onPageError clears it again.
        view.showLoading();
        // The page number goes to the source unchanged and is captured by both callbacks, so they
        // can tell the first page from later ones.
        searchSource.searchMovies(query, page)
                .observeOn(scheduler)
                .subscribe(list -> onPageLoaded(page, list), throwable -> onPageError(page, throwable));
    }

    /**
     * Page 0 replaces the whole list and ends the shimmer placeholder, while a later page first
     * clears the loading row and is then appended; either way each year comes from the release
     * date first, and nothing happens once the view is detached.
     */
    private void onPageLoaded(int page, List<Movie> list) throws Exception {
        if (view != null) {
            if (page == 0) {
                for (Movie m : list) {
                    m.year = DateUtils.getYear(m.releaseDate);
                }
                view.showMovies(list);
                view.hideProgress();
            } else {
                for (Movie m : list) {
                    m.year = DateUtils.getYear(m.releaseDate);
                }
                view.hideLoading();
                view.appendMovies(list);
            }
        }
    }

    /**
     * A page 0 failure replaces the list with the error message, while a later failure only shows
     * a toast and keeps the loaded movies; the stack trace is printed even with no view attached.
     */
    private void onPageError(int page, Throwable throwable) throws Exception {
        if (view != null) {
            if (page == 0) {
                view.showError(throwable.getMessage());
                view.hideProgress();
            } else {
                view.hideLoading();
                view.showToast(throwable.getMessage());
            }
        }
        throwable.printStackTrace();
    }

    /**
     * Navigation goes to the activity component and is dropped when none is attached; closeSearch
     * below works the same way.
     */
    @Override
    public void openMovie(Movie movie, Object transition) {
        if (component != null) {
            component.openMovie(movie, transition);
        }
    }

    @Override
    public void closeSearch() {
        if (component != null) {
            component.closeSearch();
        }
    }

    /**
     * Stores the given list reference and position for the next attach to restore.
     */
    @Override
    public void saveState(int visiblePosition, List<Object> items) {
        state.put("visiblePos", visiblePosition);
        state.put("items", items);

    }
}
