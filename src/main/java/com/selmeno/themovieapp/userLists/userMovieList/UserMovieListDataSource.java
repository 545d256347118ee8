/*
 * Contract for reading the movies of one user list, found by its id, as a single result.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

/**
 * The movies of one user list. UserMovieListDataSourceImpl backs it with UserListDao.
 */
public interface UserMovieListDataSource {
  Single<List<Movie>> getMovies(long userListId);
}
