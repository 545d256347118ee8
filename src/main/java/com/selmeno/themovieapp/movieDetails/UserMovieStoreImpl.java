/*
 * Implements the user's movie storage over four DAOs. Each write is wrapped in a Completable and
 * each query comes from the DAO as a Single, all subscribed on the io scheduler, so callers only
 * choose where to observe. saveUserLists and isInList call their DAO directly on the caller's
 * thread, and the presenter's list chain runs them on io threads.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserMovieStoreImpl implements UserMovieStore {

  private MovieDao movieDao;
  private RecentlyViewedDao recentlyViewedDao;
  private FavoriteDao favoriteDao;
  private UserListDao userListDao;

  public UserMovieStoreImpl(MovieDao movieDao, RecentlyViewedDao recentlyViewedDao,
      FavoriteDao favoriteDao, UserListDao userListDao) {
    this.movieDao = movieDao;
    this.recentlyViewedDao = recentlyViewedDao;
    this.favoriteDao = favoriteDao;
    this.userListDao = userListDao;
  }

  @Override
  public Single<Boolean> isSynced() {
    // Emits whether any user lists exist, and the presenter treats false as not yet synced.
    return userListDao.observeHasUserLists().subscribeOn(Schedulers.io());
  }

  @Override
  public Completable removeFavorite(Movie movie) {
    return Completable.fromAction(() -> {
      // Deletes by movie id, so the 0 passed where addFavorite passes the current time plays no
      // part.
      favoriteDao.deleteFavorites(new Favorite(0L, movie));
    }).subscribeOn(Schedulers.io());
  }

  @Override
  public Single<List<UserList>> getUserLists() {
    return userListDao.loadAllUserLists()
        .subscribeOn(Schedulers.io());
  }

  @Override
  public void saveUserLists(List<String> names) {
    // One UserList per name in the same order, e.g. Watchlist and Top give two lists inserted in
    // one call, and an empty name list passes an empty array.
    UserList[] list = new UserList[names.size()];

    for (int i = 0; i < names.size(); i++) {
      String name = names.get(i);
      list[i] = new UserList(name);
    }
    userListDao.insertUserLists(list);
  }

  @Override
  public Completable addFavorite(Movie movie) {
    return Completable.fromAction(() -> {
      // The favorite is stamped with the current time in milliseconds.
      favoriteDao.insertFavoritesReturningIds(
          new Favorite(System.currentTimeMillis(), movie));
    }).subscribeOn(Schedulers.io());
  }

  @Override
  public boolean isInList(long movieId, long listId) {
    // The DAO takes the list id first, then the movie id.
    return userListDao.isMovieInList(listId, movieId);
  }

  @Override
  public Single<Boolean> observeFavorite(Movie movie) {
    return favoriteDao.isFavorite(movie.id).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable saveMovie(Movie movie) {
    return Completable.fromAction(() -> {
      // Runs only when the Completable is subscribed, like the other writes here.
      movieDao.insertMovies(movie);
    }).subscribeOn(Schedulers.io());
  }

  @Override
  public Completable addRecentlyViewed(Movie movie) {
    return Completable.fromAction(() -> {
      // The entry is stamped with the current time in milliseconds.
      recentlyViewedDao.insertRecentlyViewed(
          new RecentlyViewed(System.currentTimeMillis(), movie));
    }).subscribeOn(Schedulers.io());
  }
}
