package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;

import e.a.q;
import io.reactivex.Completable;

import java.util.List;

/**
 * Local storage for movies, favorites, recently viewed entries and user lists.
 */
public interface UserMovieStore {

  q<Boolean> isSynced();

  Completable removeFavorite(Movie movie);

  q<List<UserList>> getUserLists();

  /**
   * One UserList per name. Returns nothing, so the write is not observable.
   */
  void saveUserLists(List<String> names);

  Completable addFavorite(Movie movie);

  /**
   * Answered synchronously on the calling thread.
   */
  boolean isInList(long movieId, long listId);

  q<Boolean> observeFavorite(Movie movie);

  Completable saveMovie(Movie movie);

  Completable addRecentlyViewed(Movie movie);

}
