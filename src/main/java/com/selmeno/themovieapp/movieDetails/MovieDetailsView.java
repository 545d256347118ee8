/*
 * Operations the presenter uses to show a movie's year and details, read the names of selected
 * lists and reflect the favorite state.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface MovieDetailsView extends BaseView {

  void showReleaseYear(Movie movie, String releaseYear);

  /**
   * genres is the comma-separated genre names.
   */
  void showDetails(Movie movie, String certification, String runtime, String genres);

  /**
   * Read by the presenter when the store reports no user lists, and each name is saved as a new
   * list.
   */
  List<String> getSelectedListNames();

  void setFavoriteState(boolean favorite);
}
