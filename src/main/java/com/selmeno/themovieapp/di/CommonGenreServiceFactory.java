/*
 * Dagger-style Provider for GenreApi: get() goes through provideFromProvider, which pulls a
 * Context from the injected provider, and then provideNonNull, which calls
 * ServiceModule.provideCommonGenreService and rejects null. The static methods let callers skip
 * the factory object, holding either a Context provider or a Context already resolved. create does
 * the same as the constructor.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.common.api.GenreApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies GenreApi from ServiceModule.provideCommonGenreService. Every get() calls the module again.
 */
public final class CommonGenreServiceFactory implements Provider<GenreApi> {
  /**
   * Both fields are fixed at construction and shared by all get() calls.
   */
  private final ServiceModule module;

  private final Provider<Context> provider;

  public CommonGenreServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CommonGenreServiceFactory create(ServiceModule module, Provider<Context> provider) {
    return new CommonGenreServiceFactory(module, provider);
  }

  public static GenreApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    // The Context is fetched from its provider on each call, not at construction.
    return provideNonNull(module, provider.get());
  }

  public static GenreApi provideNonNull(ServiceModule module, Context context) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideCommonGenreService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GenreApi get() {
    return provideFromProvider(module, provider);
  }
}
