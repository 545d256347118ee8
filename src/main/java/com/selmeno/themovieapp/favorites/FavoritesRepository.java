package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.common.beans.Movie;

import e.a.b_2;
import e.a.q;

import java.util.List;

/**
 * Storage behind the favorites screen. FavoritesRepositoryImpl backs it with FavoriteDao.
 */
public interface FavoritesRepository {
  q<List<Movie>> getFavorites();
  b_2 addFavorite(Movie movie);
}
