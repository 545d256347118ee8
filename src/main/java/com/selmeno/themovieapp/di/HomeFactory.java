/*
 * Supplies LocalHomeMovieSource objects built by AppModule.createHome from a RecentlyViewedDao and
 * a FavoriteDao. Each get() resolves both DAOs from their providers, always in that order, and
 * sends them through proxyProvide(), which rejects a null result. No instance is held between
 * calls, so any reuse comes from AppModule or the DAO providers.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFactory implements Provider<LocalHomeMovieSource> {
  private final AppModule module;

  private final Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public HomeFactory(AppModule module, Provider<RecentlyViewedDao> recentlyViewedDaoProvider,
      Provider<FavoriteDao> favoriteDaoProvider) {
    this.module = module;
    this.recentlyViewedDaoProvider = recentlyViewedDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public LocalHomeMovieSource get() {
    return provide(module, recentlyViewedDaoProvider, favoriteDaoProvider);
  }

  public static HomeFactory create(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    return new HomeFactory(module, recentlyViewedDaoProvider, favoriteDaoProvider);
  }

  public static LocalHomeMovieSource provide(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    // Argument order matters here: createHome takes the recently viewed DAO first and the
    // favorites DAO second, and the providers are queried left to right.
    return proxyProvide(module, recentlyViewedDaoProvider.get(), favoriteDaoProvider.get());
  }

  public static LocalHomeMovieSource proxyProvide(AppModule module,
      RecentlyViewedDao recentlyViewedDao, FavoriteDao favoriteDao) {
    return Preconditions.checkNotNull(
        module.createHome(recentlyViewedDao, favoriteDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
