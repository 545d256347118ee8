/*
 * Maps the vertical delta of each scroll callback to one of two abstract callbacks: a positive dy
 * calls onScrolledUp, a negative one calls onScrolledDown, and a dy of 0 calls neither.
 */
package com.selmeno.themovieapp.common.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which way the list content moved: up when the user scrolls further down the list.
 */
public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            onScrolledUp();
        } else if (dy < 0) {
            onScrolledDown();
        }
    }

    public abstract void onScrolledUp();

    public abstract void onScrolledDown();
}
