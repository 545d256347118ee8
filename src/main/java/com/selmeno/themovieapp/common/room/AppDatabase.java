/*
 * Abstract Room database exposing five DAOs; callers fetch each store's DAO through these
 * accessors.
 */
package com.selmeno.themovieapp.common.room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract MovieDao movieDao();
    public abstract RecentlyViewedDao recentlyViewedDao();
    public abstract FavoriteDao favoriteDao();
    public abstract ChartDao chartDao();
    public abstract UserListDao userListDao();

}
