/*
 * Exposes ApplicationModule's context as a Provider. get goes through provideFromProvider to
 * provideNonNull, which calls module.getContext and throws a NullPointerException if it returns
 * null, for example when the module was built with a null Application.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ContextFactory create(ApplicationModule module) {
    return new ContextFactory(module);
  }

  public static Context provideFromProvider(ApplicationModule module) {
    return provideNonNull(module);
  }

  public static Context provideNonNull(ApplicationModule module) {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideFromProvider(module);
  }
}
