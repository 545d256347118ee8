/*
 * Supplies MovieDataSource objects from three APIs: each get() pulls a GenreApi, a MovieApi and a
 * SearchApi from their providers and hands them to ProvidersModule.createHostAndSearch, which
 * combines them in a new MovieRepository. The factory keeps only the module and the three
 * providers, so every call repeats the lookups and builds a fresh repository. proxyProvide() is
 * the one place that calls the module and turns a null result into a NullPointerException.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;
import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HostAndSearchFactory implements Provider<MovieDataSource> {
  private final ProvidersModule module;

  private final Provider<GenreApi> genreApiProvider;

  private final Provider<MovieApi> movieApiProvider;

  private final Provider<SearchApi> searchApiProvider;

  public HostAndSearchFactory(ProvidersModule module, Provider<GenreApi> genreApiProvider,
      Provider<MovieApi> movieApiProvider, Provider<SearchApi> searchApiProvider) {
    this.module = module;
    this.genreApiProvider = genreApiProvider;
    this.movieApiProvider = movieApiProvider;
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public MovieDataSource get() {
    return provide(module, genreApiProvider, movieApiProvider, searchApiProvider);
  }

  public static HostAndSearchFactory create(ProvidersModule module,
      Provider<GenreApi> genreApiProvider, Provider<MovieApi> movieApiProvider,
      Provider<SearchApi> searchApiProvider) {
    return new HostAndSearchFactory(module, genreApiProvider, movieApiProvider, searchApiProvider);
  }

  public static MovieDataSource provide(ProvidersModule module, Provider<GenreApi> genreApiProvider,
      Provider<MovieApi> movieApiProvider, Provider<SearchApi> searchApiProvider) {
    // Providers are queried left to right (genre, movie, then search), matching the parameter
    // order of createHostAndSearch.
    return proxyProvide(module, genreApiProvider.get(), movieApiProvider.get(),
        searchApiProvider.get());
  }

  public static MovieDataSource proxyProvide(ProvidersModule module, GenreApi genre, MovieApi movie,
      SearchApi search) {
    return Preconditions.checkNotNull(
        module.createHostAndSearch(genre, movie, search),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
