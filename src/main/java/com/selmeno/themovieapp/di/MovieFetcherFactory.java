/*
 * Provider of MovieFetcher: get() runs provide, which takes a MovieApi from movieApiProvider, then
 * proxyProvide, which has ProvidersModule.createMovieFetcher build the fetcher and rejects null.
 * The module and the API provider are set once at construction, and create is a static route to
 * the same constructor. Callers that already hold a MovieApi can call proxyProvide directly.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.movieDetails.MovieApi;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a MovieFetcher through ProvidersModule.createMovieFetcher. Here
 * movieApiProvider yields the movieDetails MovieApi, not the common.api one.
 */
public final class MovieFetcherFactory implements Provider<MovieFetcher> {
  private final ProvidersModule module;

  private final Provider<MovieApi> movieApiProvider;

  public MovieFetcherFactory(ProvidersModule module, Provider<MovieApi> movieApiProvider) {
    this.module = module;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public MovieFetcher get() {
    // Each call asks the provider again and builds a new MovieFetcherImpl.
    return provide(module, movieApiProvider);
  }

  public static MovieFetcherFactory create(ProvidersModule module,
      Provider<MovieApi> movieApiProvider) {
    return new MovieFetcherFactory(module, movieApiProvider);
  }

  /**
   * The API is fetched before the module is called, so a failing provider stops the call before
   * createMovieFetcher runs.
   */
  public static MovieFetcher provide(ProvidersModule module, Provider<MovieApi> movieApiProvider) {
    return proxyProvide(module, movieApiProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static MovieFetcher proxyProvide(ProvidersModule module, MovieApi api) {
    return Preconditions.checkNotNull(
        module.createMovieFetcher(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
