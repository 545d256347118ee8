/*
 * Supplies the FavoriteDao that DaoModule takes from AppDatabase, resolving the database provider
 * on each get. AppComponentImpl wraps the instance from create in DoubleCheck, so one cached
 * provider serves the favorites repository, the local home source, the search data source and the
 * user movie store.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.FavoriteDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoriteDaoFactory implements Provider {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    public FavoriteDaoFactory(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    public static FavoriteDaoFactory create(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return new FavoriteDaoFactory(daoModule, databaseProvider);
    }

    public static FavoriteDao provideFromProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate so a caller that already holds an AppDatabase can skip the Provider step. The
     * result goes to Preconditions.checkNotNull with the null message.
     */
    public static FavoriteDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return Preconditions
                .checkNotNull(daoModule.provideFavoriteDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns FavoriteDao over the raw Provider's Object get, a covariant override; nothing is
     * cached here.
     */
    @Override
    public FavoriteDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
