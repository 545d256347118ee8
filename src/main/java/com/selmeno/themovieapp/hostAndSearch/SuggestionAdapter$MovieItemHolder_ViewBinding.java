/*
 * Attaches a suggestion row holder's thumbnail and title fields to views found by id in the row,
 * and nulls them on unbind. Unbinding twice throws because the target reference is cleared first.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeno.themovieapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SuggestionAdapter$MovieItemHolder_ViewBinding implements Unbinder {
  private SuggestionAdapter.MovieItemHolder target;

  public SuggestionAdapter$MovieItemHolder_ViewBinding(SuggestionAdapter.MovieItemHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a row layout lacking either id fails here when the row is
    // bound.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionAdapter.MovieItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.title = null;
  }
}
