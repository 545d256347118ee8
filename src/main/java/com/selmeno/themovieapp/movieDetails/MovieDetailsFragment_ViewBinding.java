/*
 * Binds the movie detail screen's views from an inflated source view into a MovieDetailsFragment's
 * fields, and wires four clickable views to the fragment. The favorite button and its caption both
 * call favorite(), and the add button and its caption both call addToList(), through debounced
 * listeners. The binder keeps those four views so unbind() can later detach their listeners.
 * unbind() clears every bound field on the fragment and works only once; the bindings must be
 * created once per inflated view and unbound before that view is discarded.
 */
package com.selmeno.themovieapp.movieDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R.id;
import com.selmeno.themovieapp.common.views.LockableScrollView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class MovieDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; it is set to null by unbind(), and that null is what marks the
   * bindings as cleared.
   */
  private MovieDetailsFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener; the same holds for the other
   * three view fields below.
   */
  private View btnFavoriteView;

  private View captionFavView;

  private View btnAddView;

  private View captionAddView;

  public MovieDetailsFragment_ViewBinding(final MovieDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.ivBackdrop = Utils.findRequiredViewAsType(source, id.iv_movie_bg, "field 'ivBackdrop'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, id.iv_movie_poster, "field 'ivPoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, id.tv_details_movie_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, id.tv_details_movie_releaseyear, "field 'tvYear'", TextView.class);
    target.tvPlot = Utils.findRequiredViewAsType(source, id.tv_details_movie_overview, "field 'tvPlot'", TextView.class);
    target.circularVotes = Utils.findRequiredViewAsType(source, id.circular_votes, "field 'circularVotes'", CircularProgressIndicator.class);
    target.barrier2 = Utils.findRequiredViewAsType(source, id.barrier2, "field 'barrier2'", Barrier.class);
    // The view is fetched untyped first so one reference can be cast into the field and also
    // receive the listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, id.btn_favorite, "field 'btnFavorite' and method 'favorite'");
    target.btnFavorite = Utils.castView(view, id.btn_favorite, "field 'btnFavorite'", LottieAnimationView.class);
    btnFavoriteView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced, so a rapid double tap reaches favorite() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
    // The caption calls the same favorite() as the button, so tapping either the label or the icon
    // has the same effect.
    view = Utils.findRequiredView(source, id.caption_fav, "field 'captionFav' and method 'favorite'");
    target.captionFav = Utils.castView(view, id.caption_fav, "field 'captionFav'", TextView.class);
    captionFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favorite();
      }
    });
    view = Utils.findRequiredView(source, id.btn_add, "field 'btnAdd' and method 'addToList'");
    target.btnAdd = Utils.castView(view, id.btn_add, "field 'btnAdd'", ImageView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToList();
      }
    });
    // Like the favorite caption, this caption shares addToList() with the add button.
    view = Utils.findRequiredView(source, id.caption_add, "field 'captionAdd' and method 'addToList'");
    target.captionAdd = Utils.castView(view, id.caption_add, "field 'captionAdd'", TextView.class);
    captionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToList();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, id.tv_details_movie_info, "field 'tvInfo'", TextView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, id.shimmerLayout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.rvCast = Utils.findRequiredViewAsType(source, id.rv_cast, "field 'rvCast'", ShimmerRecyclerView.class);
    target.rvCrew = Utils.findRequiredViewAsType(source, id.rv_crew, "field 'rvCrew'", RecyclerView.class);
    target.rvSimilar = Utils.findRequiredViewAsType(source, id.rv_similar, "field 'rvSimilar'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, id.scroll_view, "field 'scrollView'", LockableScrollView.class);
    target.captionSimilar = Utils.findRequiredViewAsType(source, id.caption_similar, "field 'captionSimilar'", TextView.class);
    target.captionVideos = Utils.findRequiredViewAsType(source, id.caption_youtube_videos, "field 'captionVideos'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, id.rv_videos, "field 'rvVideos'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MovieDetailsFragment target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so any later call hits the guard above.
    this.target = null;

    target.ivBackdrop = null;
    target.ivPoster = null;
    target.tvTitle = null;
    target.tvYear = null;
    target.tvPlot = null;
    target.circularVotes = null;
    target.barrier2 = null;
    target.btnFavorite = null;
    target.captionFav = null;
    target.btnAdd = null;
    target.captionAdd = null;
    target.tvInfo = null;
    target.shimmerLayout = null;
    target.rvCast = null;
    target.rvCrew = null;
    target.rvSimilar = null;
    target.scrollView = null;
    target.captionSimilar = null;
    target.captionVideos = null;
    target.rvVideos = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // holding on to the fragment.
    btnFavoriteView.setOnClickListener(null);
    btnFavoriteView = null;
    captionFavView.setOnClickListener(null);
    captionFavView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    captionAddView.setOnClickListener(null);
    captionAddView = null;
  }
}
