package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.FavoriteDao;

import d.a.b_2;

/**
 * Produces a FavoriteDao from the AppDatabase source each time get() runs. Nothing is stored apart
 * from the module and the source.
 */
public final class FavoriteDaoFactory implements f.a.a_2 {
    private final DaoModule module;
    private final f.a.a_2<AppDatabase> databaseProvider;

    public FavoriteDaoFactory(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        this.module = daoModule;
        this.databaseProvider = databaseProvider;
    }

    public static FavoriteDaoFactory create(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return new FavoriteDaoFactory(daoModule, databaseProvider);
    }

    public static FavoriteDao provideFromProvider(DaoModule daoModule, f.a.a_2<AppDatabase> databaseProvider) {
        return provideNonNull(daoModule, databaseProvider.get());
    }

    /**
     * Kept separate so a caller that already holds an AppDatabase can skip the f.a.a_2 step. The
     * result goes to b_2.b with the null message.
     */
    public static FavoriteDao provideNonNull(DaoModule daoModule, AppDatabase database) {
        return b_2
                .b(daoModule.provideFavoriteDao(database), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteDao get() {
        return provideFromProvider(this.module, this.databaseProvider);
    }
}
