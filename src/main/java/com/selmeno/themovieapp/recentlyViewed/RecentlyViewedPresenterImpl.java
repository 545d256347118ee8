/*
 * On every attach, loads the recent movies once, delivers them on the given scheduler to the view,
 * and passes movie taps to the activity component.
 */
package com.selmeno.themovieapp.recentlyViewed;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Scheduler;

import java.util.List;

public class RecentlyViewedPresenterImpl extends RecentlyViewedPresenter {

  private final RecentMoviesRepository repository;
  /**
   * The scheduler on which the view is called. It is passed in, so the thread that touches the UI
   * is chosen by whoever builds this presenter.
   */
  private final Scheduler scheduler;

  public RecentlyViewedPresenterImpl(RecentMoviesRepository repository, Scheduler scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  /**
   * The subscription is not kept. Each attach starts a fresh one-shot load that runs to completion
   * even after the view leaves, and the callbacks below check for that case.
   */
  @SuppressLint("CheckResult")
  @Override
  public void attachView(RecentlyViewedView view, ActivityComponent component) {
    super.attachView(view, component);
    repository.getRecentMovies()
        .observeOn(scheduler)
        .subscribe(this::onMoviesLoaded, this::onError);
  }

  /**
   * The result can arrive after the view has detached; then nothing is shown.
   */
  private void onMoviesLoaded(List<Movie> movies) {
    if (view != null) {
      view.showMovies(movies);
    }
  }

  /**
   * The shown text is the throwable's message, which may be null.
   */
  private void onError(Throwable throwable) {
    if (view != null) {
      view.showError(throwable.getMessage());
    }
  }

  @Override
  public void openMovie(Movie movie, Object sharedView) {
    // With no attached component there is nothing to navigate with, so the tap is dropped.
    if (component != null) {
      component.openMovie(movie, sharedView);
    }
  }
}
