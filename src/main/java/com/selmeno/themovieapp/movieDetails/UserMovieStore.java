/*
 * Storage the details presenter uses for saved movies, recently viewed entries, favorites and user
 * lists. The reactive methods do their work when subscribed, while saveUserLists and isInList run
 * at once on the caller's thread.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Single;
import io.reactivex.Completable;

import java.util.List;

public interface UserMovieStore {

  Single<Boolean> isSynced();

  Completable removeFavorite(Movie movie);

  Single<List<UserList>> getUserLists();

  void saveUserLists(List<String> names);

  Completable addFavorite(Movie movie);

  boolean isInList(long movieId, long listId);

  Single<Boolean> observeFavorite(Movie movie);

  Completable saveMovie(Movie movie);

  Completable addRecentlyViewed(Movie movie);

}
