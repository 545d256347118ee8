/*
 * Base decoration that stores a spacing in dp for subclasses to read in getItemOffsets; setSpacing
 * changes it for later offset calculations.
 */
package com.selmeno.themovieapp.common.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a spacing, in dp, that its subclasses turn into item offsets.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    protected int spacing;

    public SpacingItemDecoration(Context context, int spacing) {
        this.spacing = spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
