/*
 * Supplies SearchDataSource objects built by AppModule.createSearch from four local DAOs: recently
 * viewed, favorites, charts and movies. Each get() resolves all four from their providers and
 * passes them to proxyProvide(), which calls the module and converts a null result into a
 * NullPointerException. The factory stores only the module and the providers, so nothing is reused
 * between calls unless AppModule or a provider does so.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFactory implements Provider<SearchDataSource> {
  private final AppModule module;

  private final Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<ChartDao> chartDaoProvider;

  private final Provider<MovieDao> movieDaoProvider;

  public SearchFactory(AppModule module, Provider<RecentlyViewedDao> recentlyViewedDaoProvider,
      Provider<FavoriteDao> favoriteDaoProvider, Provider<ChartDao> chartDaoProvider,
      Provider<MovieDao> movieDaoProvider) {
    this.module = module;
    this.recentlyViewedDaoProvider = recentlyViewedDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.chartDaoProvider = chartDaoProvider;
    this.movieDaoProvider = movieDaoProvider;
  }

  @Override
  public SearchDataSource get() {
    return provide(module, recentlyViewedDaoProvider, favoriteDaoProvider, chartDaoProvider,
        movieDaoProvider);
  }

  /**
   * Static entry point that wraps the five dependencies in a factory without resolving any of
   * them; the DAOs are fetched only when get() runs.
   */
  public static SearchFactory create(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<ChartDao> chartDaoProvider, Provider<MovieDao> movieDaoProvider) {
    return new SearchFactory(module, recentlyViewedDaoProvider, favoriteDaoProvider,
        chartDaoProvider, movieDaoProvider);
  }

  public static SearchDataSource provide(AppModule module,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<ChartDao> chartDaoProvider, Provider<MovieDao> movieDaoProvider) {
    // Arguments are evaluated left to right, so the DAO providers are queried in the order
    // createSearch expects: recently viewed, favorites, chart, movie.
    return proxyProvide(module, recentlyViewedDaoProvider.get(), favoriteDaoProvider.get(),
        chartDaoProvider.get(), movieDaoProvider.get());
  }

  public static SearchDataSource proxyProvide(AppModule module, RecentlyViewedDao recentlyDao,
      FavoriteDao favoriteDao, ChartDao chartDao, MovieDao movieDao) {
    return Preconditions.checkNotNull(
        module.createSearch(recentlyDao, favoriteDao, chartDao, movieDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
