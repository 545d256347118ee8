package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.ChartDao;

import d.a.b_2;

/**
 * Produces a ChartDao from the AppDatabase source on every get(). The DaoModule step only calls
 * one database accessor.
 */
public final class ChartDaoFactory implements f.a.a_2 {
    private final DaoModule module;
    private final f.a.a_2<AppDatabase> databaseProvider;

    public ChartDaoFactory(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    public static ChartDaoFactory create(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return new ChartDaoFactory(daoModule, databaseProvider);
    }

    public static ChartDao provideFromProvider(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate from provideFromProvider, so a caller that already holds an AppDatabase can
     * skip the f.a.a_2 step.
     */
    public static ChartDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return b_2
                .b(daoModule.provideChartDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChartDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
