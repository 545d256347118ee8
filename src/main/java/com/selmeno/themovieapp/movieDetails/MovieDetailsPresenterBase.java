/*
 * Declares what the details screen calls on its presenter and holds the current movie. bind must
 * run before the rest, since it sets movie and passes the view and component to attach.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

public abstract class MovieDetailsPresenterBase extends BasePresenter<MovieDetailsView> {

  protected Movie movie;

  abstract void loadMovie();

  abstract boolean isFavorite();

  public abstract void loadUserLists();

  public abstract void onMovieClicked(Movie movie, Object clickView);

  public abstract void onPersonClicked(Person person, Object clickView);

  abstract void setFavorite(boolean isChecked);

  void bind(MovieDetailsView v, Movie movie, ActivityComponent activityComponent) {
    this.movie = movie;
    attach(v, activityComponent);
  }
}
