package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.common.api.MovieApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the common-package MovieApi from ServiceModule.provideCommonServiceA, not the
 * movieDetails one.
 */
public final class CommonServiceAFactory implements Provider<MovieApi> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public CommonServiceAFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonServiceAFactory create(ServiceModule module, Provider<Context> provider) {
    return new CommonServiceAFactory(module, provider);
  }

  public static MovieApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    // The Context is resolved from its provider on each call, not at construction.
    return provideNonNull(module, provider.get());
  }

  public static MovieApi provideNonNull(ServiceModule module, Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideCommonServiceA(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieApi get() {
    return provideFromProvider(module, provider);
  }
}
