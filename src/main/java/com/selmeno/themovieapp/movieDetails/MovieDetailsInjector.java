/*
 * Assigns the given presenter directly to the fragment's presenter field.
 */
package com.selmeno.themovieapp.movieDetails;

public final class MovieDetailsInjector {
  public static void setPresenter(MovieDetailsFragment instance, MovieDetailsPresenterBase presenter) {
    instance.presenter = presenter;
  }
}
