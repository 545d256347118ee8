/*
 * The view contract for the recently viewed screen: a full list of movies to show, plus showError
 * from BaseView.
 */
package com.selmeno.themovieapp.recentlyViewed;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

public interface RecentlyViewedView extends BaseView {
  void showMovies(List<Movie> movies);
}
