/*
 * Supplies FavoritesRepository instances: get() forwards to provide(), which takes a FavoriteDao
 * from its provider and passes it to proxyProvide(), where AppModule.createFavorites builds the
 * repository. The factory stores only the module and the provider, so each get() repeats the whole
 * chain.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.favorites.FavoritesRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesFactory implements Provider<FavoritesRepository> {
  private final AppModule module;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public FavoritesFactory(AppModule module, Provider<FavoriteDao> favoriteDaoProvider) {
    this.module = module;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public FavoritesRepository get() {
    return provide(module, favoriteDaoProvider);
  }

  public static FavoritesFactory create(AppModule module, Provider<FavoriteDao> favoriteDaoProvider) {
    return new FavoritesFactory(module, favoriteDaoProvider);
  }

  public static FavoritesRepository provide(AppModule module,
      Provider<FavoriteDao> favoriteDaoProvider) {
    return proxyProvide(module, favoriteDaoProvider.get());
  }

  /**
   * A null repository from createFavorites ends in a NullPointerException carrying the message
   * below.
   */
  public static FavoritesRepository proxyProvide(AppModule module, FavoriteDao favoriteDao) {
    return Preconditions.checkNotNull(
        module.createFavorites(favoriteDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
