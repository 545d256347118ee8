package com.selmeno.themovieapp.movieDetails;

import io.reactivex.functions.Function;

/**
 * Routes the store's synced flag through onFavoriteToggled and returns it unchanged.
 */
public final class FavoriteToggleHandler implements Function<Boolean, Boolean> {
  public final MovieDetailsPresenter presenter;

  public FavoriteToggleHandler(MovieDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Boolean apply(Boolean it) {
    return this.presenter.onFavoriteToggled(it);
  }
}
