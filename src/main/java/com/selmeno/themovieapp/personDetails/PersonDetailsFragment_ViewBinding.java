/*
 * Binds the person details fragment's views by id into its fields and releases them again on
 * unbind. The constructor looks each view up in the given root view, and unbind nulls the same
 * fields so the fragment stops holding them.
 */
package com.selmeno.themovieapp.personDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class PersonDetailsFragment_ViewBinding implements Unbinder {
  private PersonDetailsFragment target;

  public PersonDetailsFragment_ViewBinding(PersonDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, and the
    // quoted field name appears in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.tvBio = Utils.findRequiredViewAsType(source, R.id.tv_bio, "field 'tvBio'", TextView.class);
    target.tvKnownFor = Utils.findRequiredViewAsType(source, R.id.tv_known_for, "field 'tvKnownFor'", TextView.class);
    target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_movie_credits, "field 'tvCredits'", TextView.class);
    // rvCredits must be a ShimmerRecyclerView in the layout, not just any RecyclerView, or the
    // typed lookup fails.
    target.rvCredits = Utils.findRequiredViewAsType(source, R.id.rv_credits, "field 'rvCredits'", ShimmerRecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.sh_container, "field 'shimmerLayout'", ShimmerLayout.class);
    target.captionImages = Utils.findRequiredViewAsType(source, R.id.tv_caption_images, "field 'captionImages'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonDetailsFragment target = this.target;
    // unbind may run only once per binding: after that target is null, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivProfile = null;
    target.tvBio = null;
    target.tvKnownFor = null;
    target.tvCredits = null;
    target.rvCredits = null;
    target.shimmerLayout = null;
    target.captionImages = null;
    target.rvImages = null;
  }
}
