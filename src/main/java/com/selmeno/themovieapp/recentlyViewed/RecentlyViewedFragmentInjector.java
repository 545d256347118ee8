package com.selmeno.themovieapp.recentlyViewed;

/**
 * Sets the package-private presenter field directly.
 */
public final class RecentlyViewedFragmentInjector {

  public static void injectPresenter(RecentlyViewedFragment instance, RecentlyViewedPresenter presenter) {
    instance.presenter = presenter;
  }
}
