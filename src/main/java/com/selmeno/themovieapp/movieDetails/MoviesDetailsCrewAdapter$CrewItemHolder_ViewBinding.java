/*
 * Finds a crew row's name and job views in the source view and stores them in the holder, failing
 * on a missing or mistyped view. unbind() nulls both fields and throws IllegalStateException if it
 * is called again.
 */
package com.selmeno.themovieapp.movieDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeno.themovieapp.R.id;

public class MoviesDetailsCrewAdapter$CrewItemHolder_ViewBinding implements Unbinder {
  private MoviesDetailsCrewAdapter.CrewItemHolder target;

  public MoviesDetailsCrewAdapter$CrewItemHolder_ViewBinding(
      MoviesDetailsCrewAdapter.CrewItemHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, id.tv_person_name, "field 'name'", TextView.class);
    target.job = Utils.findRequiredViewAsType(source, id.caption_job, "field 'job'", TextView.class);
  }

  @Override
  public void unbind() {
    MoviesDetailsCrewAdapter.CrewItemHolder target = this.target;
    // A null target means unbind() has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.job = null;
  }
}
