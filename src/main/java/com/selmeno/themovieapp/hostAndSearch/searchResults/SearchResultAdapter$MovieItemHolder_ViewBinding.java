/*
 * ButterKnife binding for one search result row: the constructor looks up each view in the row's
 * layout by id and stores it in the holder's fields, and unbind clears those fields again.
 * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or the
 * view has another type, so the layout and the holder fields must stay in step.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeno.themovieapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SearchResultAdapter$MovieItemHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.MovieItemHolder target;

  public SearchResultAdapter$MovieItemHolder_ViewBinding(SearchResultAdapter.MovieItemHolder target,
      View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.hidden = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'hidden'", LottieAnimationView.class);
    target.pageProgress = Utils.findRequiredView(source, R.id.pageProgress, "field 'pageProgress'");
  }

  @Override
  public void unbind() {
    SearchResultAdapter.MovieItemHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.title = null;
    target.plot = null;
    target.item = null;
    target.hidden = null;
    target.pageProgress = null;
  }
}
