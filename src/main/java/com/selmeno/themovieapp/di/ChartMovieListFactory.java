/*
 * Builds a ChartMovieSource on each get() by pulling a MovieApi from the held provider and passing
 * it to ProvidersModule.createChartMovieList. Nothing is cached, so every call yields a new
 * ChartMovieRemoteSource.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieSource;
import com.selmeno.themovieapp.common.api.MovieApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartMovieListFactory implements Provider<ChartMovieSource> {
  private final ProvidersModule module;

  private final Provider<MovieApi> movieApiProvider;

  public ChartMovieListFactory(ProvidersModule module, Provider<MovieApi> movieApiProvider) {
    this.module = module;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public ChartMovieSource get() {
    return provide(module, movieApiProvider);
  }

  public static ChartMovieListFactory create(ProvidersModule module,
      Provider<MovieApi> movieApiProvider) {
    return new ChartMovieListFactory(module, movieApiProvider);
  }

  public static ChartMovieSource provide(ProvidersModule module,
      Provider<MovieApi> movieApiProvider) {
    return proxyProvide(module, movieApiProvider.get());
  }

  /**
   * Usable without a Provider when a MovieApi is already at hand. A null from the module throws
   * NullPointerException with the message below instead of being returned.
   */
  public static ChartMovieSource proxyProvide(ProvidersModule module, MovieApi api) {
    return Preconditions.checkNotNull(
        module.createChartMovieList(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
