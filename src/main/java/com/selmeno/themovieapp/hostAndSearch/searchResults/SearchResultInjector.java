/*
 * Assigns the search results presenter to the fragment's package-private presenter field.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

public final class SearchResultInjector {
  public static void injectPresenter(SearchResultFragment host, SearchResultPresenter presenter) {
    host.presenter = presenter;
  }
}
