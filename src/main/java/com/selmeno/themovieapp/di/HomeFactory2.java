package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.home.MovieService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the home MovieService from ServiceModule.provideHome. Each get() calls the module
 * again.
 */
public final class HomeFactory2 implements Provider<MovieService> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public HomeFactory2(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HomeFactory2 create(ServiceModule module, Provider<Context> provider) {
    return new HomeFactory2(module, provider);
  }

  public static MovieService provideFromProvider(ServiceModule module,
      Provider<Context> provider) {
    // The Context is resolved from its provider on each call.
    return provideNonNull(module, provider.get());
  }

  public static MovieService provideNonNull(ServiceModule module, Context context) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHome(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieService get() {
    return provideFromProvider(module, provider);
  }
}
