/*
 * Provides the movie-details MovieApi client. get asks its Context provider for a context and
 * passes it to ServiceModule.provideMovieDetailsService, which calls ApiFactory.create for that
 * interface. A null result throws a NullPointerException. This MovieApi comes from the
 * movieDetails package, not the common interface of the same simple name.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.movieDetails.MovieApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MovieDetailsServiceFactory implements Provider<MovieApi> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public MovieDetailsServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MovieDetailsServiceFactory create(ServiceModule module, Provider<Context> provider) {
    return new MovieDetailsServiceFactory(module, provider);
  }

  public static MovieApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Usable without an instance when a Context is already available; the Context provider is then
   * skipped.
   */
  public static MovieApi provideNonNull(ServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.provideMovieDetailsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieApi get() {
    return provideFromProvider(module, provider);
  }
}
