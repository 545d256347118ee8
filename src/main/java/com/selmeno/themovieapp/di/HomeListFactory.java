/*
 * Supplies HomeMovieSource objects by taking a MovieService from the held provider on each get()
 * and passing it to ProvidersModule.createHomeList. That method always wraps the service in a new
 * RemoteHomeMovieSource, and nothing is cached here.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.MovieService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeListFactory implements Provider<HomeMovieSource> {
  private final ProvidersModule module;

  private final Provider<MovieService> movieServiceProvider;

  public HomeListFactory(ProvidersModule module, Provider<MovieService> movieServiceProvider) {
    this.module = module;
    this.movieServiceProvider = movieServiceProvider;
  }

  @Override
  public HomeMovieSource get() {
    return provide(module, movieServiceProvider);
  }

  public static HomeListFactory create(ProvidersModule module,
      Provider<MovieService> movieServiceProvider) {
    return new HomeListFactory(module, movieServiceProvider);
  }

  public static HomeMovieSource provide(ProvidersModule module,
      Provider<MovieService> movieServiceProvider) {
    return proxyProvide(module, movieServiceProvider.get());
  }

  /**
   * Entry point for callers that already hold a MovieService. A null from createHomeList throws
   * NullPointerException with the message below.
   */
  public static HomeMovieSource proxyProvide(ProvidersModule module, MovieService api) {
    return Preconditions.checkNotNull(
        module.createHomeList(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
