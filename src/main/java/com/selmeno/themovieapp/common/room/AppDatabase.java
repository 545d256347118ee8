package com.selmeno.themovieapp.common.room;

import androidx.room.RoomDatabase;

/**
 * Abstract, so Room generates the implementation; each method returns one DAO.
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract MovieDao videosDao();
    public abstract RecentlyViewedDao moviesDao();
    public abstract FavoriteDao genresDao();
    public abstract ChartDao favoritesDao();
    public abstract UserListDao reviewsDao();

}
