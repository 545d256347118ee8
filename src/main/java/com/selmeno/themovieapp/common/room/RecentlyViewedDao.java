/*
 * Declares recently-viewed storage: record view entries, read the newest viewed movies up to a
 * limit, and observe whether any entry exists.
 */
package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface RecentlyViewedDao {

    // recently viewed

    Single<List<Movie>> getRecentlyViewedMovies(int limit);

    Flowable<Boolean> observeHasRecentlyViewed();

    Long[] insertRecentlyViewed(RecentlyViewed... items);

}
