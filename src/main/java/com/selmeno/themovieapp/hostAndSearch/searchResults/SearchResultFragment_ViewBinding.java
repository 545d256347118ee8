/*
 * ButterKnife binding for the search results fragment: the constructor looks up the header, the
 * shimmer list and the scroll indicator by id and assigns them to the fragment's fields, and
 * unbind sets them back to null. A second unbind throws, since the first clears the target.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ShimmerRecyclerView.class);
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scrollIndicator, "field 'scrollIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.recyclerView = null;
    target.scrollIndicator = null;
  }
}
