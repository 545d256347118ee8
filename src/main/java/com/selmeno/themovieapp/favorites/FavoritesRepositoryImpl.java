package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.FavoriteDao;

import e.a.b0.a_2;
import e.a.b_2;
import e.a.q;

import java.util.List;

public class FavoritesRepositoryImpl implements FavoritesRepository {

  private FavoriteDao favoritesDao;

  public FavoritesRepositoryImpl(FavoriteDao favoritesDao) {
    this.favoritesDao = favoritesDao;
  }

  @Override
  public q<List<Movie>> getFavorites() {
    return favoritesDao.getFavoriteMovies().s(a_2.c());
  }

  @Override
  public b_2 addFavorite(Movie movie) {
    // The insert sits inside a lambda, so calling addFavorite alone does not write anything. The
    // write happens only when the returned value runs it.
    return b_2.e(
        () -> insertFavorite(movie)
    ).i(a_2.c());
  }

  private void insertFavorite(Movie movie) throws Exception{
    // Each call wraps the movie in a new Favorite with id 0L.
    favoritesDao.insertFavorites(new Favorite(0L,movie));
  }
}
