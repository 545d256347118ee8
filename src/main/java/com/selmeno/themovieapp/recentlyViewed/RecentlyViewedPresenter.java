/*
 * Presenter for the recently viewed screen. It adds only openMovie to BasePresenter, so the
 * fragment depends on this type and not on an implementation.
 */
package com.selmeno.themovieapp.recentlyViewed;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;

public abstract class RecentlyViewedPresenter extends BasePresenter<RecentlyViewedView> {

  public abstract void openMovie(Movie movie, Object sharedView);
}
