package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;

import e.a.q;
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
  public q<Boolean> isSynced() {
    return userListDao.observeHasUserLists().s(Schedulers.c());
  }

  @Override
  public Completable removeFavorite(Movie movie) {
    return Completable.fromAction(() -> {
      // Inserts a Favorite with 0 as its first argument, where addFavorite passes the current
      // time.
      favoriteDao.insertFavorites(new Favorite(0L, movie));
    }).i(Schedulers.c());
  }

  @Override
  public q<List<UserList>> getUserLists() {
    return userListDao.loadAllUserLists()
        .s(Schedulers.c());
  }

  @Override
  public void saveUserLists(List<String> names) {
    // The array has the same size as names. An empty list inserts an empty array, and a null list
    // throws.
    UserList[] list = new UserList[names.size()];

    for (int i = 0; i < names.size(); i++) {
      String name = names.get(i);
      list[i] = new UserList(name);
    }
    // Runs on the caller's thread, unlike the Completable-based writes.
    userListDao.insertUserLists(list);
  }

  @Override
  public Completable addFavorite(Movie movie) {
    return Completable.fromAction(() -> {
      // The insert is stamped with the current time in milliseconds.
      favoriteDao.insertFavoritesReturningIds(
          new Favorite(System.currentTimeMillis(), movie));
    }).i(Schedulers.c());
  }

  @Override
  public boolean isInList(long id, long id1) {
    // Arguments are passed on in order: movie id, then list id.
    return userListDao.isMovieInList(id, id1);
  }

  @Override
  public q<Boolean> observeFavorite(Movie movie) {
    // Keyed by movie.id alone, so movie must be non-null.
    return favoriteDao.isFavorite(movie.id).s(Schedulers.c());
  }

  @Override
  public Completable saveMovie(Movie movie) {
    return Completable.fromAction(() -> {
      movieDao.insertMovies(movie);
    }).i(Schedulers.c());
  }

  @Override
  public Completable addRecentlyViewed(Movie movie) {
    return Completable.fromAction(() -> {
      // Each view adds a new entry stamped with the current time.
      recentlyViewedDao.insertRecentlyViewed(
          new RecentlyViewed(System.currentTimeMillis(), movie));
    }).i(Schedulers.c());
  }
}
