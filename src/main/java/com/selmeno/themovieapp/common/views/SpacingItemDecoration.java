package com.selmeno.themovieapp.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.common.DimenUtils;

/**
 * Adds spacing, in dp, below each item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    protected int spacing;

    public SpacingItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = (int) DimenUtils.dpToPx(spacing);
    }
}
