/*
 * Finds the favorites screen's header, recycler and scroll indicator by resource id and assigns
 * them to the fragment's fields; unbind clears them. The unbinder the fragment keeps from
 * ButterKnife.bind has to be released in onDestroyView.
 */
package com.selmeno.themovieapp.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

public class FavoritesFragment_ViewBinding implements Unbinder {

  private FavoritesFragment target;

  public FavoritesFragment_ViewBinding(FavoritesFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ShimmerRecyclerView.class);
    target.scrollIndicator = Utils.findRequiredViewAsType(source, R.id.scrollIndicator, "field 'scrollIndicator'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw instead of silently running again.
    FavoritesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvHeader = null;
    target.recyclerView = null;
    target.scrollIndicator = null;
  }
}
