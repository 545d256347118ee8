/*
 * Spreads a dp spacing across grid columns: getItemOffsets finds an item's column from its adapter
 * position and splits the converted pixel spacing between the item's left and right sides.
 */
package com.selmeno.themovieapp.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.common.DimenUtils;

/**
 * Grid offsets in dp: spacing at both outer edges and between columns, bottomSpacing below each
 * item.
 */
public class GridSpacingItemDecoration extends SpacingItemDecoration {

    private final int spanCount;
    /**
     * Stays 0 until setBottomSpacing is called.
     */
    private int bottomSpacing;

    public GridSpacingItemDecoration(Context context, int size, int spanCount) {
        super(context, size);
        this.spanCount = spanCount;
    }

    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        int px = (int) DimenUtils.dpToPx(spacing);
        // Each column gives up a share of the edges, so all gaps come out equal.
        outRect.left = px - column * px / spanCount;
        outRect.right = (column + 1) * px / spanCount;
        outRect.bottom = (int) DimenUtils.dpToPx(bottomSpacing);
    }
}
