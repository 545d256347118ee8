/*
 * ButterKnife binding for HomeFragment. The constructor finds the header, list and scroll
 * indicator views in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields again. HomeFragment keeps this object as its Unbinder and calls unbind in
 * onDestroyView.
 */
package com.selmeno.themovieapp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ShimmerRecyclerView.class);
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scroll_indicator, "field 'scrollIndicator'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.recyclerView = null;
    target.scrollIndicator = null;
  }
}
