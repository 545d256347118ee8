package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.movieDetails.MovieDetailsApi;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a MovieFetcher through ProvidersModule.createMovieDetailsPresenter. Here
 * movieApiProvider yields a MovieDetailsApi, not a MovieApi.
 */
public final class MovieDetailsSummaryFactory implements Provider<MovieFetcher> {
  private final ProvidersModule module;

  private final Provider<MovieDetailsApi> movieApiProvider;

  public MovieDetailsSummaryFactory(ProvidersModule module, Provider<MovieDetailsApi> movieApiProvider) {
    this.module = module;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public MovieFetcher get() {
    // Each call asks the provider again and builds a new MovieFetcherImpl.
    return provide(module, movieApiProvider);
  }

  public static MovieDetailsSummaryFactory create(ProvidersModule module,
      Provider<MovieDetailsApi> movieApiProvider) {
    return new MovieDetailsSummaryFactory(module, movieApiProvider);
  }

  public static MovieFetcher provide(ProvidersModule module, Provider<MovieDetailsApi> movieApiProvider) {
    return proxyProvide(module, movieApiProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static MovieFetcher proxyProvide(ProvidersModule module, MovieDetailsApi api) {
    return Preconditions.checkNotNull(
        module.createMovieDetailsPresenter(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
