/*
 * Sets each RecyclerView item's right offset from rightSpacing and its bottom offset from the
 * inherited spacing, each converted from dp to pixels, leaving left and top as they are in
 * outRect.
 */
package com.selmeno.themovieapp.movieDetails;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.common.DimenUtils;

/**
 * ItemDecoration implementation that adds spacing to the right and the bottom of each item.
 */
public class SpacingItemDecoration extends com.selmeno.themovieapp.common.views.SpacingItemDecoration {

  /**
   * Right spacing in dp, 24 unless setRightSpacing changes it before items are laid out.
   */
  private float rightSpacing = 24f;

  SpacingItemDecoration(Context context, int spacing) {
    super(context, spacing);
  }

  void setRightSpacing(float rightSpacing) {
    this.rightSpacing = rightSpacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    // The int cast drops any fractional part of the converted pixel value.
    outRect.right = (int) DimenUtils.dpToPx(rightSpacing);
    outRect.bottom = (int) DimenUtils.dpToPx(spacing);
  }
}
