package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.FavoriteDao;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FavoritesRepositoryImpl implements FavoritesRepository {

  private FavoriteDao favoritesDao;

  public FavoritesRepositoryImpl(FavoriteDao favoritesDao) {
    this.favoritesDao = favoritesDao;
  }

  @Override
  public Single<List<Movie>> getFavorites() {
    return favoritesDao.getFavoriteMovies().subscribeOn(Schedulers.io());
  }

  @Override
  public Completable removeFavorite(Movie movie) {
    // The delete sits inside a lambda, so calling removeFavorite alone does not write anything. The
    // write happens only when the returned value runs it.
    return Completable.fromAction(
        () -> deleteFavorite(movie)
    ).subscribeOn(Schedulers.io());
  }

  private void deleteFavorite(Movie movie) throws Exception{
    // Each call wraps the movie in a new Favorite with id 0L.
    favoritesDao.deleteFavorites(new Favorite(0L,movie));
  }
}
