/*
 * Loads one chart's movies page by page from ChartMovieSource and hands them to
 * ChartMovieListView, observing each result on the injected scheduler. Every pending request sits
 * in one CompositeDisposable, which reload and detachView clear. attach either restores what
 * saveState kept for the same chart or starts again at page 0, and onScrolled asks for further
 * pages. Page 0 replaces the rows and ends the full progress, while later pages are appended
 * between showLoadingMore and hideLoadingMore.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Pages through one chart's movies. The instance is shared by every chart screen, so the saved
 * list is kept with the id of its chart.
 */
public class ChartMovieListPresenterImpl extends ChartMovieListPresenter {

    private ChartMovieSource source;
    /**
     * Results are observed here before the view is touched; no subscribeOn is applied, so the
     * fetch runs wherever ChartMovieSource's Singles subscribe.
     */
    private Scheduler scheduler;
    /**
     * Holds every in-flight page request; clear disposes them so no callback reaches a detached
     * view, and, unlike dispose, it leaves the container usable for the next attach.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    // The zero-based page last loaded.
    private int page;

    /**
     * Set together with savedItems in saveState, so the null check on savedItems guards the
     * unboxing comparison with chart.id.
     */
    private Long savedChartId;
    private List<Object> savedItems;
    private int savedPosition;
    /**
     * The page that was last loaded when saveState ran; attach copies it back into page.
     */
    private int savedPage;

    public ChartMovieListPresenterImpl(ChartMovieSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void attach(ChartMovieListView view, Chart chart, ActivityComponent component) {
        super.attach(view, chart, component);
        // The same chart shown again gets its saved movies back; a lone message row is reloaded.
        if (savedItems != null && savedChartId == chart.id
                && !savedItems.isEmpty() && savedItems.get(0) instanceof Movie) {
            // Restoring page means a later saveState records the restored page rather than a stale
            // one.
            page = savedPage;
            view.restoreState(savedPosition, savedItems, savedPage);
        } else {
            reload();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    @Override
    public void reload() {
        // Returns early while detached, because view is null then.
        if (view == null) {
            return;
        }
        // Drops pending loads first, so a late page from the old list cannot be appended after the
        // new page 0.
        subscriptions.clear();
        view.showProgress();
        load(0);
    }

    @Override
    public void onScrolled(int currentPage) {
        // Loads exactly the page the view asks for; this.page only changes when that page arrives.
        view.showLoadingMore();
        load(currentPage);
    }

    // Ids 0-2 are the fixed charts, every other id is a genre.
    private Single<List<Movie>> fetch(int page) {
        if (chart.id == 0L)
            return source.fetchPopularPage(page);
        else if (chart.id == 1L)
            return source.fetchUpcomingPage(page);
        else if (chart.id == 2L)
            return source.fetchTopRatedPage(page);
        else
            return source.fetchChartPage(chart.id, page);
    }

    private void load(int page) {
        // The lambdas capture the requested page, so each callback knows whether it answers page 0
        // even when several loads overlap.
        subscriptions.add(fetch(page)
                .observeOn(scheduler)
                .subscribe(movies -> onPageLoaded(page, movies),
                        throwable -> onPageError(page, throwable)));
    }

    /**
     * Page 0 replaces the list and ends the shimmer; later pages are appended.
     */
    private void onPageLoaded(int page, List<Movie> movies) {
        // year is not in the response, so it is derived here: a releaseDate of "2019-07-26" gives
        // "2019", and a null date gives "".
        for (Movie m : movies) {
            m.year = DateUtils.getYear(m.releaseDate);
        }
        // Recorded only on success, so after a failed page saveState still holds the last page
        // that loaded.
        this.page = page;
        if (page == 0) {
            view.showMovies(movies);
            view.hideProgress();
        } else {
            view.hideLoadingMore();
            view.appendMovies(movies);
        }
    }

    /**
     * A failure on page 0 replaces the list with the message row; a later page keeps the rows and
     * shows a toast.
     */
    private void onPageError(int page, Throwable throwable) {
        throwable.printStackTrace();
        // Each branch ends the indicator its load started, so the view does not stay in a loading
        // state after an error.
        if (page == 0) {
            view.showError(throwable.getMessage());
            view.hideProgress();
        } else {
            view.hideLoadingMore();
            view.showMessage(throwable.getMessage());
        }
    }

    @Override
    public void onMovieClicked(Movie movie, Object poster) {
        // component is null while detached, so a click that arrives after detachView is ignored.
        if (component != null) {
            component.openMovie(movie, poster);
        }
    }

    @Override
    public void saveState(int visiblePosition, List<Object> items) {
        // Stores the view's list reference as given, together with the last loaded page; attach
        // restores them only when the chart id matches and the first item is a Movie.
        savedChartId = chart.id;
        savedItems = items;
        savedPosition = visiblePosition;
        savedPage = page;
    }
}
