/*
 * Declares the one read that the recently viewed presenter needs, as a Single that emits the whole
 * list once.
 */
package com.selmeno.themovieapp.recentlyViewed;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

/**
 * Storage behind the recently viewed screen. RecentMoviesRepositoryImpl backs it with
 * RecentlyViewedDao.
 */
public interface RecentMoviesRepository {
  Single<List<Movie>> getRecentMovies();
}
