/*
 * Fills a MovieItemHolder's fields from its item layout and clears them on unbind. The same holder
 * serves several layouts, so only the thumbnail is required, and the other fields may stay null.
 */
package com.selmeno.themovieapp.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeno.themovieapp.R;

public class HomeMoviesAdapter$MovieItemHolder_ViewBinding implements Unbinder {
  private HomeMoviesAdapter.MovieItemHolder target;

  public HomeMoviesAdapter$MovieItemHolder_ViewBinding(HomeMoviesAdapter.MovieItemHolder target,
      View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    // An optional lookup gives null when the layout lacks that view, which is why bindPoster
    // checks name, viewAll and btnBackground for null.
    target.viewAll = Utils.findOptionalViewAsType(source, R.id.btn_view_all, "field 'viewAll'", Button.class);
    target.btnBackground = source.findViewById(R.id.btn_background);
    target.name = Utils.findOptionalViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMoviesAdapter.MovieItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.viewAll = null;
    target.btnBackground = null;
    target.name = null;
  }
}
