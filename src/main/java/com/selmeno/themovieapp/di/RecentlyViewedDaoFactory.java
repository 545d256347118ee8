/*
 * Supplies the RecentlyViewedDao from DaoModule over the AppDatabase provider, null-checking the
 * result. AppComponentImpl wraps it in DoubleCheck, so one cached provider serves the search data
 * source, the local home source, the user movie store and the recent movies repository.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentlyViewedDaoFactory implements Provider {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    public RecentlyViewedDaoFactory(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    public static RecentlyViewedDaoFactory create(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return new RecentlyViewedDaoFactory(daoModule, databaseProvider);
    }

    /**
     * Resolves the database before calling the module, so the first call is also the first request
     * to the cached AppDatabase provider.
     */
    public static RecentlyViewedDao provideFromProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate so a caller that already holds an AppDatabase can skip the Provider step. The
     * result goes to Preconditions.checkNotNull with the null message.
     */
    public static RecentlyViewedDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return Preconditions
                .checkNotNull(daoModule.provideRecentlyViewedDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecentlyViewedDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
