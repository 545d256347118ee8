/*
 * Declares what the favorites screen asks of its presenter: opening details, keeping the scroll
 * position and removing a favorite.
 */
package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;

public abstract class FavoritesPresenter extends BasePresenter<FavoritesView> {

  public abstract void openMovieDetails(Movie movie, Object sharedElementView);

  public abstract void saveScrollPosition(int visibleItem);

  abstract void removeFavorite(Movie movie);
}
