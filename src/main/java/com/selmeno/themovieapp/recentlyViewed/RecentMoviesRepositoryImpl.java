/*
 * Reads the recently viewed movies through the DAO and runs the query on the IO scheduler.
 */
package com.selmeno.themovieapp.recentlyViewed;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecentMoviesRepositoryImpl implements RecentMoviesRepository {

  private RecentlyViewedDao recentlyViewedDao;

  public RecentMoviesRepositoryImpl(RecentlyViewedDao recentlyViewedDao) {
    this.recentlyViewedDao = recentlyViewedDao;
  }

  /**
   * subscribeOn moves the query off the calling thread. The presenter then switches back to its
   * own scheduler to deliver results.
   */
  @Override
  public Single<List<Movie>> getRecentMovies() {
    // A negative limit reads every view, newest first.
    return recentlyViewedDao.getRecentlyViewedMovies(-1).subscribeOn(Schedulers.io());
  }
}
