/*
 * Declares bulk movie inserts that return row ids, and a deferred search capped by a row limit.
 */
package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

public interface MovieDao {
  Long[] insertMovies(Movie... movies);

  Single<List<Movie>> queryMovies(String search, int limit);
}
