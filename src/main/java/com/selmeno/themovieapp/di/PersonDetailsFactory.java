/*
 * Builds a PersonRepository from a PersonApi. get pulls the API from its provider, hands it to
 * ProvidersModule.createPersonDetails and rejects a null result with a NullPointerException. The
 * PersonApi provider is asked again on every get, so whether repositories share one client depends
 * on that provider.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.personDetails.PersonApi;
import com.selmeno.themovieapp.personDetails.PersonRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PersonDetailsFactory implements Provider<PersonRepository> {
  private final ProvidersModule module;

  private final Provider<PersonApi> provider;

  public PersonDetailsFactory(ProvidersModule module, Provider<PersonApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PersonDetailsFactory create(ProvidersModule module,
      Provider<PersonApi> provider) {
    return new PersonDetailsFactory(module, provider);
  }

  public static PersonRepository provideFromProvider(ProvidersModule module,
      Provider<PersonApi> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Takes an already built PersonApi, so tests or callers can pass a client directly without any
   * provider.
   */
  public static PersonRepository provideNonNull(ProvidersModule module, PersonApi api) {
    return Preconditions.checkNotNull(module.createPersonDetails(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PersonRepository get() {
    return provideFromProvider(module, provider);
  }
}
