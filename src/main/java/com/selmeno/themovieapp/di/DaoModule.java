package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;

/**
 * Each method only forwards to one AppDatabase accessor and builds nothing itself. Match them by
 * return type, since the accessor names differ from the DAO types.
 */
public class DaoModule {

    public RecentlyViewedDao provideRecentlyViewedDao(AppDatabase db) {
        return db.moviesDao();
    }

    public FavoriteDao provideFavoriteDao(AppDatabase db) {
        return db.genresDao();
    }

    public ChartDao provideChartDao(AppDatabase db) {
        return db.favoritesDao();
    }

    public MovieDao provideMovieDao(AppDatabase db) {
        return db.videosDao();
    }

    public UserListDao provideUserListDao(AppDatabase db) {
        return db.reviewsDao();
    }
}
