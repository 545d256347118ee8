/*
 * Extends the base view with the callback that receives the loaded favorites and the row to scroll
 * to.
 */
package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface FavoritesView extends BaseView {
  void showFavorites(List<Movie> favorites, int lastItem);
}
