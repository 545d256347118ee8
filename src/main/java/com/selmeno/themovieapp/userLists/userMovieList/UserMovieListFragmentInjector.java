/*
 * Lets injection code outside the fragment hand it a presenter; only code in the fragment's
 * package can reach that field.
 */
package com.selmeno.themovieapp.userLists.userMovieList;

/**
 * Sets the package-private presenter field directly.
 */
public final class UserMovieListFragmentInjector {

  public static void injectPresenter(UserMovieListFragment instance, UserMovieListPresenter presenter) {
    instance.presenter = presenter;
  }
}
