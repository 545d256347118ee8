/*
 * Supplies the ChartDao from DaoModule.provideChartDao, either through the Provider get or
 * directly through the static methods. get resolves the database provider on each call, and
 * provideNonNull rejects a null DAO with a NullPointerException; AppComponentImpl wraps this
 * factory in DoubleCheck, so get normally runs once per component.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.ChartDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartDaoFactory implements Provider {
    private final DaoModule module;
    private final Provider<AppDatabase> databaseProvider;

    public ChartDaoFactory(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    /**
     * create is the entry AppComponentImpl uses; it only stores the two arguments, and nothing is
     * fetched until get.
     */
    public static ChartDaoFactory create(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return new ChartDaoFactory(daoModule, databaseProvider);
    }

    public static ChartDao provideFromProvider(DaoModule daoModule, Provider<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate from provideFromProvider, so a caller that already holds an AppDatabase can
     * skip the Provider step.
     */
    public static ChartDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return Preconditions
                .checkNotNull(daoModule.provideChartDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChartDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
