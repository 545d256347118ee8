/*
 * Writes the presenter straight into the fragment's package-visible field.
 */
package com.selmeno.themovieapp.favorites;

public final class FavoritesFragmentInjector {

  public static void injectPresenter(FavoritesFragment instance, FavoritesPresenter presenter) {
    instance.presenter = presenter;
  }
}
