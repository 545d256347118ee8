/*
 * Provides the SearchApi client. get reads a Context from the injected provider and passes it to
 * ServiceModule.provideHostService, which builds the client through ApiFactory.create. A null
 * result fails with a NullPointerException. The factory caches nothing, so each get asks the
 * module for a client again.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.hostAndSearch.SearchApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostServiceFactory implements Provider<SearchApi> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public HostServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HostServiceFactory create(ServiceModule module, Provider<Context> provider) {
    return new HostServiceFactory(module, provider);
  }

  public static SearchApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Callable without a factory instance when a Context is already at hand, which bypasses the
   * Context provider.
   */
  public static SearchApi provideNonNull(ServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.provideHostService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchApi get() {
    return provideFromProvider(module, provider);
  }
}
