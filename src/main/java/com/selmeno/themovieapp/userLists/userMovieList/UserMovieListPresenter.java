/*
 * Declares the user-list screen's presenter: it loads a list's movies into a UserMovieListView and
 * opens a chosen movie, optionally with a view shared with the next screen.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;

public abstract class UserMovieListPresenter extends BasePresenter<UserMovieListView> {

  /**
   * Loads the movies of the list into the attached view.
   */
  public abstract void loadMovies(UserList userList);

  public abstract void openMovie(Movie movie, Object sharedView);
}
