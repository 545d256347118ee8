/*
 * Finds the four views of a favorites row by resource id, stores them in the holder's fields, and
 * clears those fields on unbind. The thumbnail, title, plot and heart animation fields are what
 * the adapter reads when it binds a row.
 */
package com.selmeno.themovieapp.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmeno.themovieapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class FavoritesAdapter$MovieItemHolder_ViewBinding implements Unbinder {

  private FavoritesAdapter.MovieItemHolder target;

  public FavoritesAdapter$MovieItemHolder_ViewBinding(FavoritesAdapter.MovieItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view has another
    // type. The quoted name only labels that error.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
    target.favorite = Utils
        .findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    // The binding is cleared before the fields, so a second unbind finds null and throws instead
    // of quietly clearing again.
    FavoritesAdapter.MovieItemHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.thumbnail = null;
    target.title = null;
    target.plot = null;
    target.favorite = null;
  }
}
