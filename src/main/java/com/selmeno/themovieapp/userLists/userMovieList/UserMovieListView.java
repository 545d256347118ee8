/*
 * Receives a user list's movies; errors arrive through the showError that BaseView supplies.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface UserMovieListView extends BaseView {
  void showMovies(List<Movie> movies);
}
