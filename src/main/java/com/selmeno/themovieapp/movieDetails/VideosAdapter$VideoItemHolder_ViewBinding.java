/*
 * Binds the thumbnail and title views of a video row holder by resource id, failing when either is
 * missing or of the wrong type, and clears both on unbind.
 */
package com.selmeno.themovieapp.movieDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeno.themovieapp.R;

public class VideosAdapter$VideoItemHolder_ViewBinding implements Unbinder {
  private VideosAdapter.VideoItemHolder target;

  public VideosAdapter$VideoItemHolder_ViewBinding(VideosAdapter.VideoItemHolder target,
      View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'thumbnail'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_videoname, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VideosAdapter.VideoItemHolder target = this.target;
    // unbind may run only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.title = null;
  }
}
