/*
 * Reads a user list's movies through UserListDao and puts the query on the io scheduler, so
 * callers only choose where the result is observed.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserMovieListDataSourceImpl implements UserMovieListDataSource {

  private UserListDao userListDao;

  public UserMovieListDataSourceImpl(UserListDao userListDao) {
    this.userListDao = userListDao;
  }

  @Override
  public Single<List<Movie>> getMovies(long userListId) {
    // subscribeOn makes each subscription run the DAO query on an io thread instead of the
    // subscribing thread.
    return userListDao.observeMoviesInList(userListId).subscribeOn(Schedulers.io());
  }
}
