/*
 * On attach, shows loading, loads all favorites on the injected scheduler, sets each movie's year
 * from its release date, and hands the list with the saved scroll row to the view. The scroll row
 * is kept in a map that outlives view detach. A removal starts the repository delete without
 * waiting for or reporting its result.
 */
package com.selmeno.themovieapp.favorites;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.List;

public class FavoritesPresenterImpl extends FavoritesPresenter {

  private final Scheduler scheduler;
  private final FavoritesRepository repository;
  /**
   * Only the key "visibleItem" is used; when it is absent the saved row counts as 0.
   */
  private HashMap<String, Object> visibleItemState = new HashMap<>();

  public FavoritesPresenterImpl(FavoritesRepository repository, Scheduler scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @SuppressLint("CheckResult")
  @Override
  public void attachView(FavoritesView view, ActivityComponent component) {
    super.attachView(view, component);
    this.view.showLoading();
    repository.getFavorites() // Get all the favorites
        .observeOn(scheduler)
        .subscribe(this::onFavoritesLoaded );
  }

  /**
   * The load can finish after the view has detached, so each branch checks for a view before
   * updating it. The error is still printed either way.
   */
  private void onFavoritesLoaded(List<Movie> movies, Throwable throwable) throws Exception {
    if (throwable != null) {
      throwable.printStackTrace();
      if(this.view != null) {
        view.showError(throwable.getMessage());
        this.view.hideLoading();
      }
    }
    else if(this.view != null){
      int lastItem = 0;
      if(visibleItemState.containsKey("visibleItem")) {
        lastItem = (int)(visibleItemState.get("visibleItem"));
      }
      for (Movie movie : movies) {
        movie.year = DateUtils.getYear(movie.releaseDate);
      }
      view.showFavorites(movies, lastItem);
      this.view.hideLoading();
    }
  }

  @Override
  public void openMovieDetails(Movie movie, Object sharedView) {
    if(component != null) {
      component.openMovie(movie, sharedView);
    }
  }

  @Override
  public void saveScrollPosition(int visibleItem) {
    visibleItemState.put("visibleItem", visibleItem);
  }

  @Override
  void removeFavorite(Movie movie) {
    // Subscribing is what starts the deferred delete. Success and errors are not reported back to
    // the view.
    repository.removeFavorite(movie).subscribe();
  }
}
