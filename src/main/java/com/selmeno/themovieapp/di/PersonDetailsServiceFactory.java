/*
 * Provides the PersonApi client. get asks its Context provider for a context, passes it to
 * ServiceModule.providePersonDetailsService, which builds the client through ApiFactory.create,
 * and throws a NullPointerException if the result is null. Nothing is cached between calls.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;
import com.selmeno.themovieapp.personDetails.PersonApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonDetailsServiceFactory implements Provider<PersonApi> {
  private final ServiceModule module;

  private final Provider<Context> provider;

  public PersonDetailsServiceFactory(ServiceModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PersonDetailsServiceFactory create(ServiceModule module,
      Provider<Context> provider) {
    return new PersonDetailsServiceFactory(module, provider);
  }

  public static PersonApi provideFromProvider(ServiceModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Its PersonApi output is the type PersonDetailsFactory takes from its provider, so the two can
   * be chained to produce a PersonRepository.
   */
  public static PersonApi provideNonNull(ServiceModule module, Context context) {
    return Preconditions.checkNotNull(module.providePersonDetailsService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersonApi get() {
    return provideFromProvider(module, provider);
  }
}
