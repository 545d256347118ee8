/*
 * Computes the margins around each home grid cell so that sections look evenly spaced. Items come
 * in groups of five, a section header followed by four movies, so every rule keys on the adapter
 * position modulo 5. The 3-column portrait grid and the 4-column landscape grid have separate
 * horizontal rules. The dp values from the setters and the inherited spacing are converted to
 * pixels on each call, and the final row gets a doubled bottom margin.
 */
package com.selmeno.themovieapp.home;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.common.DimenUtils;
import com.selmeno.themovieapp.common.views.SpacingItemDecoration;

public class GridSpacingDecoration extends SpacingItemDecoration {

    /**
     * Column count of the grid; 3 selects the portrait rules, and any other value selects the
     * landscape rules.
     */
    private final int spanCount;
    private int horizontalSpacing;
    private int verticalSpacing;

    GridSpacingDecoration(Context context, int size, int spanCount) {
        super(context, size);
        this.spanCount = spanCount;
    }

    void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // Every cell starts with the outer spacing on both sides and a bottom gap, and the cases
        // below trim or replace these. A view with no adapter position gives -1, whose remainder
        // matches none of the cases.
        outRect.left = (int) DimenUtils.dpToPx(spacing);
        outRect.right = (int) DimenUtils.dpToPx(spacing);
        outRect.bottom = (int) DimenUtils.dpToPx(verticalSpacing);

        if (parent.getChildAdapterPosition(view) % 5 == 0) {
            outRect.top = (int) DimenUtils.dpToPx(verticalSpacing);
            outRect.bottom = 0;
        }

        // Portrait row of three posters (remainders 2, 3 and 4): the inner sides get 0 or
        // horizontalSpacing, so with 8dp both gaps are 0 + 8 = 8dp while the outer edges keep the
        // full spacing.
        if (spanCount == 3) {
            if (parent.getChildAdapterPosition(view) % 5 == 2) {
                outRect.right = 0;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 3) {
                outRect.right = (int) DimenUtils.dpToPx(horizontalSpacing);
                outRect.left = (int) DimenUtils.dpToPx(horizontalSpacing);
            }
            if (parent.getChildAdapterPosition(view) % 5 == 4) {
                outRect.left = 0;
            }
        } else {
            // Landscape row of four posters (remainders 1 to 4): the inner sides are 0, h and 2h,
            // mirrored, so each of the three gaps is 2h, which is 16dp with h = 8.
            if (parent.getChildAdapterPosition(view) % 5 == 1) {
                outRect.right = 0;
            }
            if (parent.getChildAdapterPosition(view) % 5 == 2) {
                outRect.left = (int) DimenUtils.dpToPx(horizontalSpacing*2);
                outRect.right = (int) DimenUtils.dpToPx(horizontalSpacing);
            }
            if (parent.getChildAdapterPosition(view) % 5 == 3) {
                outRect.left = (int) DimenUtils.dpToPx(horizontalSpacing);
                outRect.right = (int) DimenUtils.dpToPx(horizontalSpacing*2);
            }
            if (parent.getChildAdapterPosition(view) % 5 == 4) {
                outRect.left = 0;
            }

            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 4) {
                outRect.bottom = (int) DimenUtils.dpToPx(verticalSpacing * 2);
            }
        }

        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = (int) DimenUtils.dpToPx(verticalSpacing * 2);
        }
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 2) {
            outRect.bottom = (int) DimenUtils.dpToPx(verticalSpacing * 2);
        }
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 3) {
            outRect.bottom = (int) DimenUtils.dpToPx(verticalSpacing * 2);
        }
    }
}
