/*
 * Declares the favorites data contract: a single load of all favorite movies, and a deferred
 * removal of one movie.
 */
package com.selmeno.themovieapp.favorites;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface FavoritesRepository {
  Single<List<Movie>> getFavorites();
  Completable removeFavorite(Movie movie);
}
