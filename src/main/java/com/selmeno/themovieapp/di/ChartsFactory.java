/*
 * Supplies RemoteChartsSource objects by resolving a GenreApi and a MovieApi from their providers
 * on every get() and handing both to ProvidersModule.createCharts, which wraps them in a new
 * NetworkChartsSource. The static create() builds the factory, and provide() lets callers skip it.
 * proxyProvide() is the single point that calls the module and rejects a null result.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.RemoteChartsSource;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartsFactory implements Provider<RemoteChartsSource> {
  private final ProvidersModule module;

  private final Provider<GenreApi> genreApiProvider;

  private final Provider<MovieApi> movieApiProvider;

  public ChartsFactory(ProvidersModule module, Provider<GenreApi> genreApiProvider,
      Provider<MovieApi> movieApiProvider) {
    this.module = module;
    this.genreApiProvider = genreApiProvider;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public RemoteChartsSource get() {
    return provide(module, genreApiProvider, movieApiProvider);
  }

  public static ChartsFactory create(ProvidersModule module, Provider<GenreApi> genreApiProvider,
      Provider<MovieApi> movieApiProvider) {
    return new ChartsFactory(module, genreApiProvider, movieApiProvider);
  }

  public static RemoteChartsSource provide(ProvidersModule module, Provider<GenreApi> genreApiProvider,
      Provider<MovieApi> movieApiProvider) {
    // Java evaluates arguments left to right, so the GenreApi provider is always queried before
    // the MovieApi provider.
    return proxyProvide(module, genreApiProvider.get(), movieApiProvider.get());
  }

  public static RemoteChartsSource proxyProvide(ProvidersModule module, GenreApi genreApi,
      MovieApi movieApi) {
    return Preconditions.checkNotNull(
        module.createCharts(genreApi, movieApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
