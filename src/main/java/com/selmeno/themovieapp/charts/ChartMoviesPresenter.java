/*
 * Presents the list of charts. On attach it subscribes to the local store's chart stream and
 * pushes each emitted list to the view, together with the saved scroll position. reload hands the
 * remote chart list to DateUtils.refresh along with three per-chart steps and the ids the view
 * reports as visible: cache the chart locally, fetch its movies from the endpoint chosen by id,
 * and store the result. Both subscriptions are disposed on detach. The scroll position lives in a
 * map that is kept across detach and attach.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.Chart;

import java.util.HashMap;
import java.util.List;

public class ChartMoviesPresenter extends ChartsPresenter {

    private io.reactivex.disposables.Disposable subscription;
    private io.reactivex.disposables.Disposable chartsSubscription;
    /**
     * Holds the scroll position under the key "visibleItem"; it is not cleared on detach, so a
     * re-attached view gets back the last saved position.
     */
    private HashMap<String, Object> state = new HashMap<>();
    private final LocalChartsSource localSource;
    private RemoteChartsSource repository;
    private final io.reactivex.Scheduler scheduler;

    public ChartMoviesPresenter(RemoteChartsSource repository, LocalChartsSource localSource, io.reactivex.Scheduler scheduler) {
        this.repository = repository;
        this.localSource = localSource;
        this.scheduler = scheduler;
    }

    /**
     * Asks the local source to insert the chart if new, then reads it back by id, so the later
     * steps work on the stored record.
     */
    private io.reactivex.SingleSource loadCachedChart(Chart chart) throws Exception {
        localSource.insertChartIfNew(chart);
        return localSource.getChart(chart.id);
    }

    // the first three chart ids have their own endpoints, every other id uses the fallback
    private io.reactivex.SingleSource fetchChartMovies(Chart chart) throws Exception {
        if (chart.id == 0L)
            return repository.fetchPopular(chart);
        else if (chart.id == 1L)
            return repository.fetchNowPlaying(chart);
        else if (chart.id == 2L)
            return repository.fetchTopRated(chart);
        else
            return repository.fetchSimilar(chart);
    }

    /**
     * The insert runs at once when this step is invoked; only its return value is wrapped in a
     * Single.
     */
    private io.reactivex.SingleSource storeChart(Chart chart) throws Exception {
        return io.reactivex.Single.just(localSource.insertChart(chart));
    }

    private void showMovies(List result) throws Exception {
        if (view != null) {
            // Falls back to 0 when nothing was saved yet; the stored value is an Integer from
            // saveScrollPosition, so the cast unboxes it.
            int visibleItem = state.containsKey("visibleItem") ? (int) state.get("visibleItem") : 0;
            view.showChartMovies(result, visibleItem);
        }
    }

    /**
     * The view gets only the message, and the stack trace is printed whether or not a view is
     * attached.
     */
    private void showError(Throwable e) throws Exception {
        if (view != null) view.showError(e.getMessage());
        e.printStackTrace();
    }

    /**
     * The stored charts stream is held in chartsSubscription until the view detaches; the reload
     * stream is held in subscription.
     */
    private void loadMovies() {
        chartsSubscription = localSource.observeCharts()
                .observeOn(scheduler)
                .subscribe(this::showMovies, this::showError);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        if (chartsSubscription != null && !chartsSubscription.isDisposed())
            chartsSubscription.dispose();
    }

    @Override
    void reload() {
        // Disposing the previous reload first keeps at most one refresh stored; with no view
        // attached the old one is still cancelled and nothing new starts.
        if (subscription != null && !subscription.isDisposed())
            subscription.dispose();
        if (view != null) {
            // The ids currently visible in the view are passed to refresh as its exclude list.
            List<String> excludeIds = view.getVisibleIds();
            subscription = DateUtils.refresh(
                    repository.fetchCharts(),
                    this::loadCachedChart,
                    this::fetchChartMovies,
                    this::storeChart,
                    excludeIds);
        }
    }

    @Override
    public void openChart(Chart chart) {
        // Navigation goes through the activity component; with none attached the call is dropped.
        if (component != null)
            component.openChart(chart);
    }

    @Override
    public void saveScrollPosition(int position) {
        state.put("visibleItem", position);
    }

    @Override
    public void attachView(ChartMoviesView view, ActivityComponent component) {
        // The base class stores the view and component first, because showMovies reads view as
        // soon as the stored charts stream emits.
        super.attachView(view, component);
        loadMovies();
    }
}
