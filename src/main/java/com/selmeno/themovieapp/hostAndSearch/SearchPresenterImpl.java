/*
 * Drives the search panel for the host activity. openSearch starts a chart load through
 * DateUtils.refresh, giving it a cached lookup, a network fetch chosen by chart id and a store
 * step. search looks up suggestions as the user types, and saveQuery runs a full search whose
 * results open a results screen through component. attachView subscribes to the favorites and
 * recently viewed flags, and onDestroy disposes those together with the chart load. view and
 * component are checked before most uses, because results can arrive after the view is detached.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

/**
 * Presenter for the search screen: loads charts into the view, runs searches, and forwards
 * navigation to component, which may be null.
 */
public class SearchPresenterImpl extends SearchPresenter {
    /**
     * Every result that touches view or component is observed on this scheduler.
     */
    private final Scheduler uiScheduler;
    private final SearchDataSource searchDataSource;
    private MovieDataSource movieDataSource;
    /**
     * Replaced on each openSearch, and disposed there and in onDestroy.
     */
    private Disposable chartDisposable;
    /**
     * Set in attachView. Both flag subscriptions live until onDestroy.
     */
    private Disposable favoriteStateDisposable;
    private Disposable recentlyViewedStateDisposable;

    public SearchPresenterImpl(MovieDataSource movieDataSource, SearchDataSource searchDataSource, Scheduler uiScheduler) {
        this.movieDataSource = movieDataSource;
        this.searchDataSource = searchDataSource;
        this.uiScheduler = uiScheduler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover onDestroy running before attachView ever assigned these fields.
        if (favoriteStateDisposable != null && !favoriteStateDisposable.isDisposed()) favoriteStateDisposable.dispose();
        if (recentlyViewedStateDisposable != null && !recentlyViewedStateDisposable.isDisposed()) recentlyViewedStateDisposable.dispose();
        if (chartDisposable != null && !chartDisposable.isDisposed()) chartDisposable.dispose();
    }

    @Override
    public void openSearch() {
        // Any earlier chart load is handled before the field is replaced, so the field only ever
        // holds the latest one.
        if (chartDisposable != null && !chartDisposable.isDisposed()) chartDisposable.dispose();
        // No view means no recent queries to read, so no chart load starts.
        if (view == null) return;
        List<String> recentQueries = view.getRecentQueries();
        // The three chart steps are passed as method references, each taking a Chart and returning
        // a SingleSource, along with the activity's recent query list read at this moment.
        chartDisposable = DateUtils.refresh(movieDataSource.getCharts(),
                this::loadCachedChart,
                this::loadChart,
                this::storeChart, recentQueries);
    }

    /**
     * The insert runs before the lookup, so a chart seen for the first time is stored before
     * findChart reads it by id.
     */
    private SingleSource loadCachedChart(Chart chart) throws Exception {
        searchDataSource.insertChartIfNew(chart);
        return searchDataSource.findChart(chart.id);
    }

    private SingleSource loadChart(Chart chart) throws Exception {
        // Ids 0, 1 and 2 pick fixed lists. Any other id goes to fetchChartById, which passes it to
        // discoverByGenre as a genre id.
        if (chart.id == 0) {
            // For example, a chart with id 2 loads top rated movies, while id 7 goes to
            // fetchChartById.
            return movieDataSource.fetchPopular(chart);
        } else if (chart.id == 1) {
            return movieDataSource.fetchNowPlaying(chart);
        } else if (chart.id == 2) {
            return movieDataSource.fetchTopRated(chart);
        } else {
            return movieDataSource.fetchChartById(chart);
        }
    }

    private SingleSource storeChart(Chart chart) throws Exception {
        // insertChart runs as soon as storeChart is called, not when the returned Single is
        // subscribed. The Single only carries its result.
        return Single.just(searchDataSource.insertChart(chart));
    }

    // Orders movies by the position of the query within their titles, ignoring case.
    static List<Movie> sortByRelevance(String query, List<Movie> movies) throws Exception {
        // Sorts in place and returns the same list. A title without the query gives indexOf -1,
        // which compares unsigned as the largest, so it sorts after every match. For the query
        // "man": "Batman" is 3, "Manhattan" is 0 and "Heat" is -1, giving Manhattan, Batman, Heat.
        Collections.sort(movies,
                (movie, other) -> Integer.compareUnsigned(movie.title.toUpperCase().indexOf(query.toUpperCase()),
                        other.title.toUpperCase().indexOf(query.toUpperCase())));
        return movies;
    }

    @SuppressLint("CheckResult")
    @Override
    public void search(String query) {
        // A query under 3 characters never reaches the repository. For example, "ab" only shows
        // the too-short message.
        if (query.length() < 3) {
            view.showQueryTooShort();
            return;
        }
        // Results are ordered by QueryRelevanceSorter before reaching uiScheduler. The error
        // handler is empty, so a failed search leaves the view unchanged.
        searchDataSource
                .searchMovies(query)
                .map(new QueryRelevanceSorter(query))
                .subscribeOn(Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(this::showSearchResults, throwable -> {
                });
    }

    private void showSearchResults(List<Movie> movies) throws Exception {
        // The view can be detached by the time results arrive.
        if (view != null) view.showSearchResults(movies);
    }

    @Override
    public void closeSearch() {
        // Each forwarding method below does nothing while no component is attached.
        if (component != null) component.closeSearch();
    }

    @Override
    public void clearQuery() {
        if (component != null) component.clearQuery();
    }

    @Override
    public void goBack() {
        if (component != null) component.goBack();
    }

    @Override
    public void openMovie(Movie movie) {
        if (component != null) component.openMovie(movie, null);
    }

    @Override
    public void showHistory() {
        if (component != null) component.showHistory();
    }

    @Override
    public void showSuggestions() {
        if (component != null) component.showSuggestions();
    }

    @SuppressLint("CheckResult")
    @Override
    public void saveQuery(String query) {
        // Unlike search, any non-empty query is accepted here.
        if (query.isEmpty()) return;

        // The loading indicator stays on until handleSearchResult runs, for either success or
        // failure.
        view.showLoading();

        // Uses movieDataSource rather than searchDataSource and applies no relevance sort, so
        // results keep the source's order.
        movieDataSource
                .searchMovies(query)
                .observeOn(uiScheduler)
                .subscribe((movies, e) -> handleSearchResult(query, movies, e));
    }

    /**
     * Called from the BiConsumer subscription, so exactly one of movies and e is non-null: movies
     * on success, e on failure.
     */
    private void handleSearchResult(String query, List<Movie> movies, Throwable e) throws Exception {
        // On failure, the message is shown and loading hidden only if a view is still attached.
        if (e != null) {
            e.printStackTrace();
            if (view != null) {
                view.showError(e.getMessage());
                view.hideLoading();
            }
        } else {
            // Loading is hidden before navigation, even when no component is attached to receive
            // the results.
            if (view != null) view.hideLoading();
            // year is filled from releaseDate only when results are handed on. Without
            // component, the results are dropped.
            if (component != null) {
                // year is written into the Movie objects themselves, so the results screen
                // receives them already filled.
                for (Movie movie : movies) {
                    movie.year = DateUtils.getYear(movie.releaseDate);
                }

                // The host activity's openSearchResults is where query enters the recent query
                // list, so a search dropped for lack of a component is not remembered.
                component.openSearchResults(query, movies);
            }

        }
    }


    @Override
    public void attachView(SearchView view, ActivityComponent activityComponent) {
        super.attachView(view, activityComponent);

        // Inside these lambdas, view is the attachView argument, not the field, so the null check
        // tests the view that was passed in.
        favoriteStateDisposable = searchDataSource.observeHasFavorites()
                .observeOn(uiScheduler)
                .subscribe(available -> {
                    if (view != null) view.showFavoriteState(available);
                });

        recentlyViewedStateDisposable = searchDataSource.observeHasRecentlyViewed()
                .observeOn(uiScheduler)
                .subscribe(available -> {
                    if (view != null) view.showRecentlyViewedState(available);
                });
    }
}
