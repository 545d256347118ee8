/*
 * Gives each of the five DAO types from the AppDatabase passed in; the matching DAO factories call
 * these methods and reject a null return with checkNotNull, and AppComponentImpl caches each DAO
 * per component.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;

/**
 * Each method only forwards to one AppDatabase accessor and builds nothing itself.
 */
public class DaoModule {

    /**
     * A null from the database accessor surfaces as a NullPointerException in
     * RecentlyViewedDaoFactory.
     */
    public RecentlyViewedDao provideRecentlyViewedDao(AppDatabase db) {
        return db.recentlyViewedDao();
    }

    public FavoriteDao provideFavoriteDao(AppDatabase db) {
        return db.favoriteDao();
    }

    public ChartDao provideChartDao(AppDatabase db) {
        return db.chartDao();
    }

    public MovieDao provideMovieDao(AppDatabase db) {
        return db.movieDao();
    }

    public UserListDao provideUserListDao(AppDatabase db) {
        return db.userListDao();
    }
}
