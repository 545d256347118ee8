/*
 * Provider of the common.api MovieApi: get() fetches a Context from the injected provider and
 * hands it to provideNonNull, which calls the module and checks the result. The static
 * provideFromProvider and provideNonNull serve callers holding a Context provider or a Context,
 * and create wraps the constructor. No result is kept, so each get() builds through the module
 * again.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.common.api.MovieApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the common-package MovieApi from ServiceModule.provideCommonMovieService, not the
 * movieDetails one.
 */
public final class CommonMovieServiceFactory implements Provider<MovieApi> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public CommonMovieServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonMovieServiceFactory create(ServiceModule module, Provider<Context> provider) {
    return new CommonMovieServiceFactory(module, provider);
  }

  public static MovieApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    // The Context is resolved from its provider on each call, not at construction.
    return provideNonNull(module, provider.get());
  }

  public static MovieApi provideNonNull(ServiceModule module, Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCommonMovieService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieApi get() {
    return provideFromProvider(module, provider);
  }
}
