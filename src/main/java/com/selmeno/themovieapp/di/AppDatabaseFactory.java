/*
 * Turns DatabaseModule.provideAppDatabase into a Provider of the Room database. On each get it
 * asks the Context provider for a context, hands that to the module and rejects a null result.
 * Nothing is cached here, and the module as shown builds a new database object on every call.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.selmeno.themovieapp.common.room.AppDatabase;

public final class AppDatabaseFactory implements Provider<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> provider;

  public AppDatabaseFactory(DatabaseModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AppDatabaseFactory create(DatabaseModule module, Provider<Context> provider) {
    return new AppDatabaseFactory(module, provider);
  }

  public static AppDatabase provideFromProvider(DatabaseModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  public static AppDatabase provideNonNull(DatabaseModule module, Context context) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive a null database.
    return Preconditions.checkNotNull(module.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppDatabase get() {
    return provideFromProvider(module, provider);
  }
}
