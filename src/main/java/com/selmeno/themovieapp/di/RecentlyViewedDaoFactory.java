package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import d.a.b_2;

/**
 * Produces a RecentlyViewedDao from the AppDatabase source on every get(). Nothing is stored
 * beyond the module and the source.
 */
public final class RecentlyViewedDaoFactory implements f.a.a_2 {
    private final DaoModule module;
    private final f.a.a_2<AppDatabase> databaseProvider;

    public RecentlyViewedDaoFactory(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    public static RecentlyViewedDaoFactory create(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return new RecentlyViewedDaoFactory(daoModule, databaseProvider);
    }

    public static RecentlyViewedDao provideFromProvider(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate so a caller that already holds an AppDatabase can skip the f.a.a_2 step. The
     * result goes to b_2.b with the null message.
     */
    public static RecentlyViewedDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return b_2
                .b(daoModule.provideRecentlyViewedDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecentlyViewedDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
