/*
 * Fills the home screen by subscribing to four movie lists at once: two local ones (recently
 * viewed and favorites) and two remote ones (popular and upcoming). Each list loads on the io
 * scheduler, and its result is observed on mainScheduler. Every load that returns at least four
 * movies appends its own header and up to four movies through showSections, so sections appear in
 * whatever order their loads finish. refresh clears the view and cancels the previous round before
 * it starts a new one. The two local loads share one CompositeDisposable, while each remote load
 * has its own field.
 */
package com.selmeno.themovieapp.home;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.HomeSection;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fills the home screen from four sources; each one that loads becomes a HomeSection header
 * followed by its movies.
 */
public class HomePresenterImpl extends HomePresenter {
    private HomeMovieSource homeMovieSource;
    private LocalHomeMovieSource localHomeMovieSource;

    /**
     * Handle of the latest popular load. refresh disposes it before replacing it.
     */
    private Disposable popularSubscription;
    private Disposable upcomingSubscription;
    /**
     * refresh calls clear on it rather than dispose, so the same composite stays usable for the
     * next round.
     */
    private final CompositeDisposable localSubscriptions = new CompositeDisposable();
    private io.reactivex.Scheduler mainScheduler;

    public HomePresenterImpl(HomeMovieSource homeMovieSource, LocalHomeMovieSource localHomeMovieSource, io.reactivex.Scheduler mainScheduler) {
        this.homeMovieSource = homeMovieSource;
        this.localHomeMovieSource = localHomeMovieSource;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Worked cases: 3 movies add nothing, exactly 4 are shown in their original order, and 10 give
     * their first four sorted by vote average.
     */
    private void onSectionLoaded(int id, String title, List<Movie> data) throws Exception {
        if (view == null) {
            return;
        }

        // A source with fewer than four movies adds nothing, and hideLoading is not called on this
        // path.
        if (data.size() < 4) {
            return;
        }

        // The header goes first, so the view receives it ahead of its movies in the same call.
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(new HomeSection(id, title));

        //send what we need
        if (data.size() > 4) {
            // subList is a view, so this sort also reorders the first four elements of data
            // itself.
            List<Movie> movies = data.subList(0, 4);
            // Ascending by vote average, e.g. 8.0, 6.1, 7.4 end up as 6.1, 7.4, 8.0.
            Collections.sort(movies, (m1, m2) -> Double.compare(m1.voteAverage, m2.voteAverage));
            objects.addAll(movies);
        } else {
            objects.addAll(data);
        }


        view.showSections(objects);
        view.hideLoading();
    }


    /**
     * Every failed load shows its own message, so two failing sources show two errors, and each
     * error also hides the loading state.
     */
    private void onSectionError(Throwable throwable) throws Exception{
        throwable.printStackTrace();

        if (view != null) {
            view.showError(throwable.getMessage());
            view.hideLoading();
        }
    }

    /**
     * Loaded and error callbacks run on mainScheduler; the returned Disposable is the only handle
     * for cancelling this load.
     */
    private Disposable loadSection(io.reactivex.Single<List<Movie>> source, int id, String title) {
        return source
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe(
                        s -> onSectionLoaded(id, title, s),
                        throwable -> onSectionError(throwable)
                );
    }

    /**
     * Reload sections from observable source
     */
    @Override
    @SuppressLint("CheckResult")
    void refresh() {
        // Without a view, no load starts, since every section title comes from the view.
        if (view == null) {
            return;
        }

        view.showLoading();
        view.clearSections();

        // A repeated refresh disposes the previous loads so they stop delivering into the view.
        localSubscriptions.clear();
        // An already disposed handle is skipped. A null handle means refresh has not run before.
        if (popularSubscription != null && !popularSubscription.isDisposed()) {
            popularSubscription.dispose();
        }

        if (upcomingSubscription != null && !upcomingSubscription.isDisposed()) {
            upcomingSubscription.dispose();
        }

        // Section ids are 0 and 1 here and 3 and 2 below; each id travels with its title into
        // HomeSection.
        localSubscriptions.add(loadSection(localHomeMovieSource.getRecentlyViewedMovies(), 0, view.getRecentlyViewedTitle()));
        localSubscriptions.add(loadSection(localHomeMovieSource.getFavoriteMovies(), 1, view.getFavoritesTitle()));


        // The remote loads are kept in their own fields rather than in the composite, but refresh
        // cancels them in the same way.
        popularSubscription = loadSection(homeMovieSource.getPopularMovies(), 3, view.getPopularTitle());
        upcomingSubscription = loadSection(homeMovieSource.getUpcomingMovies(), 2, view.getUpcomingTitle());
    }



    @Override
    public void openChart(Chart chart) {
        // Navigation is skipped while no component is attached.
        if (component == null) {
            return;
        }

        component.openChart(chart);
    }

    @Override
    public void openFavorites() {
        if (component == null) {
            return;
        }

        component.openFavorites();
    }

    @Override
    public void openMovie(Movie movie, Object sharedView) {
        if (component != null) {
            component.openMovie(movie, sharedView);
        }
    }

    @Override
    public void openRecentlyViewed() {
        if (component != null) {
            component.openRecentlyViewed();
        }
    }
}
