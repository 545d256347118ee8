/*
 * Reads the favorite and recently viewed movies through the two Room DAOs, with each query
 * subscribed on the RxJava io scheduler so that the database work stays off the caller's thread.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import java.util.List;

/**
 * The favorite and the recently viewed movies, each capped at 4, matching the four movie slots
 * per section.
 */
public class RoomHomeMovieSource implements LocalHomeMovieSource {

    private FavoriteDao favoriteDao;
    private RecentlyViewedDao recentlyViewedDao;

    public RoomHomeMovieSource(FavoriteDao favoriteDao, RecentlyViewedDao recentlyViewedDao) {
        this.favoriteDao = favoriteDao;
        this.recentlyViewedDao = recentlyViewedDao;
    }

    @Override
    public io.reactivex.Single<List<Movie>> getFavoriteMovies() {
        return favoriteDao.getFavoriteMoviesPage(4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Single<List<Movie>> getRecentlyViewedMovies() {
        // As with favorites, no observeOn is applied, so the caller chooses the thread that
        // receives the list.
        return recentlyViewedDao.getRecentlyViewedMovies(4)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
