/*
 * Provider of the home MovieService: get() resolves a Context through provideFromProvider, and
 * provideNonNull then passes it to ServiceModule.provideHomeService and checks the result. The two
 * static methods can be called without an instance, and create does nothing beyond the
 * constructor. The module and the Context provider are stored once and reused by every get().
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.home.MovieService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the home MovieService from ServiceModule.provideHomeService. Each get() calls the module
 * again.
 */
public final class HomeServiceFactory implements Provider<MovieService> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public HomeServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HomeServiceFactory create(ServiceModule module, Provider<Context> provider) {
    return new HomeServiceFactory(module, provider);
  }

  public static MovieService provideFromProvider(ServiceModule module,
      Provider<Context> provider) {
    // The Context is resolved from its provider on each call.
    return provideNonNull(module, provider.get());
  }

  public static MovieService provideNonNull(ServiceModule module, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHomeService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieService get() {
    return provideFromProvider(module, provider);
  }
}
