/*
 * Provides Gson by calling DatabaseModule.provideGson on every get. Because the module returns new
 * Gson() each time, each caller receives its own default-configured instance. The null check in
 * provideNonNull throws a NullPointerException if the module ever returns null.
 */
package com.selmeno.themovieapp.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  private final DatabaseModule module;

  public GsonFactory(DatabaseModule module) {
    this.module = module;
  }

  public static GsonFactory create(DatabaseModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideFromProvider(DatabaseModule module) {
    return provideNonNull(module);
  }

  public static Gson provideNonNull(DatabaseModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideFromProvider(module);
  }
}
