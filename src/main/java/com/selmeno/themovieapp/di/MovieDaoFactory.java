/*
 * Supplies MovieDao from DaoModule.provideMovieDao over the AppDatabase provider; get looks up the
 * database each time, and checkNotNull turns a null DAO into a NullPointerException with the
 * message shown. AppComponentImpl wraps it in DoubleCheck, so one cached provider serves both the
 * search data source and the user movie store.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.MovieDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MovieDaoFactory implements Provider {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    public MovieDaoFactory(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * create keeps the references only; the database is not touched until get.
     */
    public static MovieDaoFactory create(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return new MovieDaoFactory(daoModule, databaseProvider);
    }

    public static MovieDao provideFromProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate from provideFromProvider, so a caller that already holds an AppDatabase can
     * skip the Provider step.
     */
    public static MovieDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return Preconditions
                .checkNotNull(daoModule.provideMovieDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MovieDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
