/*
 * Wraps MovieDetailsPresenter.onSyncedLoaded as an RxJava Function, so it can run as a map step on
 * a Boolean stream.
 */
package com.selmeno.themovieapp.movieDetails;

import io.reactivex.functions.Function;

/**
 * Routes the store's synced flag through onSyncedLoaded and returns it unchanged.
 */
public final class SyncedListsHandler implements Function<Boolean, Boolean> {
  public final MovieDetailsPresenter presenter;

  public SyncedListsHandler(MovieDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Boolean apply(Boolean it) {
    // Whatever onSyncedLoaded returns becomes the next value downstream.
    return this.presenter.onSyncedLoaded(it);
  }
}
