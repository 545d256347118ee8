/*
 * Builds a MovieSearchSource from a SearchApi. get fetches the API from its provider on each call,
 * passes it to ProvidersModule.createSearchResults and rejects a null result with a
 * NullPointerException. HostServiceFactory produces a SearchApi and so fits as the provider here,
 * but the provider actually used is whatever is passed to create.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.hostAndSearch.SearchApi;
import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultsFactory implements Provider<MovieSearchSource> {
  private final ProvidersModule module;

  private final Provider<SearchApi> provider;

  public SearchResultsFactory(ProvidersModule module, Provider<SearchApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SearchResultsFactory create(ProvidersModule module,
      Provider<SearchApi> provider) {
    return new SearchResultsFactory(module, provider);
  }

  public static MovieSearchSource provideFromProvider(ProvidersModule module,
      Provider<SearchApi> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Takes a ready SearchApi, so the search source can be built without going through any provider.
   */
  public static MovieSearchSource provideNonNull(ProvidersModule module, SearchApi api) {
    return Preconditions.checkNotNull(module.createSearchResults(api), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MovieSearchSource get() {
    return provideFromProvider(module, provider);
  }
}
