/*
 * Supplies RecentMoviesRepository objects through AppModule.createRecentlyViewed, passing it a
 * RecentlyViewedDao taken from the held provider. Each get() runs the chain get(), provide(),
 * proxyProvide() anew and keeps nothing, so whether callers share one repository depends on
 * AppModule and the DAO provider.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentlyViewedFactory implements Provider<RecentMoviesRepository> {
  private final AppModule module;

  private final Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

  public RecentlyViewedFactory(AppModule module, Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    this.module = module;
    this.recentlyViewedDaoProvider = recentlyViewedDaoProvider;
  }

  @Override
  public RecentMoviesRepository get() {
    return provide(module, recentlyViewedDaoProvider);
  }

  public static RecentlyViewedFactory create(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    return new RecentlyViewedFactory(module, recentlyViewedDaoProvider);
  }

  public static RecentMoviesRepository provide(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider) {
    return proxyProvide(module, recentlyViewedDaoProvider.get());
  }

  /**
   * Skips the Provider when the DAO is already resolved. A null from createRecentlyViewed throws
   * NullPointerException with the message below rather than reaching the caller.
   */
  public static RecentMoviesRepository proxyProvide(AppModule module,
      RecentlyViewedDao recentlyViewedDao) {
    return Preconditions.checkNotNull(
        module.createRecentlyViewed(recentlyViewedDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
