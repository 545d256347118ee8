/*
 * Finds a cast row's photo, name and character views in the source view and stores them in the
 * holder's fields, throwing if any view is missing or of the wrong type. unbind() nulls those
 * three fields and throws IllegalStateException if it is called a second time.
 */
package com.selmeno.themovieapp.movieDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeno.themovieapp.R.id;

public class MoviesDetailsCastAdapter$CastItemHolder_ViewBinding implements Unbinder {
  private MoviesDetailsCastAdapter.CastItemHolder target;

  public MoviesDetailsCastAdapter$CastItemHolder_ViewBinding(
      MoviesDetailsCastAdapter.CastItemHolder target, View source) {
    this.target = target;

    target.profile = Utils.findRequiredViewAsType(source, id.iv_person_photo, "field 'profile'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, id.tv_person_name, "field 'name'", TextView.class);
    target.character = Utils.findRequiredViewAsType(source, id.caption_character, "field 'character'", TextView.class);
  }

  @Override
  public void unbind() {
    MoviesDetailsCastAdapter.CastItemHolder target = this.target;
    // A null target means unbind() has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
    target.name = null;
    target.character = null;
  }
}
