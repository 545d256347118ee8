/*
 * Loads a list's movies from the data source, switches to the injected scheduler and hands either
 * the movies or the error's message to the view, but only while one is attached. Opening a movie
 * goes through the attached component, so it does nothing when no component is attached. Besides
 * the data source, the scheduler is the only state; view and component come from BasePresenter.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Scheduler;

import java.util.List;

public class UserMovieListPresenterImpl extends UserMovieListPresenter {

  private final UserMovieListDataSource dataSource;
  /**
   * The scheduler that results and errors are delivered on; the view's methods run there.
   */
  private final Scheduler scheduler;

  public UserMovieListPresenterImpl(UserMovieListDataSource dataSource, Scheduler scheduler) {
    this.dataSource = dataSource;
    this.scheduler = scheduler;
  }

  @SuppressLint("CheckResult")
  @Override
  public void loadMovies(UserList userList) {
    // Each call starts a new subscription that is not stored, so the query runs to its end even
    // after detachView, and the null checks below decide whether anything is shown.
    dataSource.getMovies(userList.id)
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
   * Also runs after detachView; the message goes to the view only if one is attached.
   */
  private void onError(Throwable throwable) {
    if (view != null) {
      view.showError(throwable.getMessage());
    }
  }

  @Override
  public void openMovie(Movie movie, Object sharedView) {
    if (component != null) {
      component.openMovie(movie, sharedView);
    }
  }
}
