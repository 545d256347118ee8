/*
 * Offers only a static helper, not a Provider: it asks
 * PresenterModule.provideSearchResultsPresenter for a SearchResultPresenter using the given source
 * and scheduler, and throws NullPointerException if the module returns null.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchSource;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultPresenter;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class SearchResultsProviderFactory {
  public static SearchResultPresenter provideSearchResultPresenter(PresenterModule module, MovieSearchSource movieSearchSource, Scheduler scheduler) {
    return Preconditions.checkNotNull(
        module.provideSearchResultsPresenter(movieSearchSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
