/*
 * Binds HostActivity's toolbar, app bar, front sheet, backdrop holder and container fields to
 * views found by id under a source view, and nulls them again on unbind. The constructor fills
 * every field at once, and unbind can succeed only once per binding.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selmeno.themovieapp.R;

public class HostActivity_ViewBinding implements Unbinder {
  private HostActivity target;

  public HostActivity_ViewBinding(HostActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.frontSheet = Utils.findRequiredViewAsType(source, R.id.front_sheet, "field 'frontSheet'", ViewGroup.class);
    target.backdropHolder = Utils.findRequiredViewAsType(source, R.id.backdrop_holder, "field 'backdropHolder'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.toolbar = null;
    target.appBar = null;
    target.frontSheet = null;
    target.backdropHolder = null;
    target.container = null;
  }
}
