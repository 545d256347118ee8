/*
 * Slides a panel between its laid-out position and a point near the screen bottom, swapping an
 * anchor ImageView between open and close icons. onClick puts menuView in the container and flips
 * the expanded flag; toggle flips it and leaves the container alone; open always expands with
 * searchView shown. Every run first stops the previous animation through the shared AnimatorSet.
 * Only the flipping path locks the panel's inner views while expanded.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.views.LockableScrollView;

public class SearchPanelToggle implements View.OnClickListener {
    private final AnimatorSet animatorSet = new AnimatorSet();
    private Context context;
    private Interpolator interpolator;
    private View anchorView;
    private boolean expanded = false;
    private Drawable openIcon;

    private Drawable closeIcon;

    /**
     * Height in pixels of the default display, read once in the constructor; the expanded offset
     * is derived from it.
     */
    private int screenHeight;
    private final View menuView;
    private final View searchView;
    private ViewGroup panel;
    private final LinearLayout container;

    SearchPanelToggle(Context context, View anchorView, ViewGroup panel, LinearLayout container,
                      View menuView, View searchView,
                      DecelerateInterpolator interpolator, Drawable openIcon, Drawable closeIcon) {
        this.context = context;
        this.anchorView = anchorView;
        this.panel = panel;
        this.container = container;
        this.menuView = menuView;
        this.searchView = searchView;
        this.interpolator = interpolator;
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;

        // Casting context to Activity is required for getWindowManager; a non-Activity context
        // throws ClassCastException here.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
    }

    public boolean isOpen() {
        return expanded;
    }

    /**
     * Always sets expanded and shows searchView, while onClick shows menuView and flips the
     * state.
     */
    public void open() {
        expanded = true;
        container.removeAllViews();
        container.addView(searchView);
        // Listeners are cleared before end and cancel, so stopping the previous animation fires
        // none of its callbacks.
        animatorSet.removeAllListeners();
        animatorSet.end();
        animatorSet.cancel();

        updateIcon(anchorView);

        // Example: with a 1920-pixel screen and a 100-pixel toggle height, the panel moves 1820
        // pixels down from its origin.
        int panelOffset = screenHeight - context.getResources().getDimensionPixelSize(R.dimen.search_toggle_height);
        // expanded is always true at this point, so the target is always panelOffset.
        ObjectAnimator animation = ObjectAnimator.ofFloat(panel, "translationY", expanded ? panelOffset : 0);
        animation.setDuration(300);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        animatorSet.play(animation);
        animation.start();
    }

    public void toggle() {
        animatePanel(anchorView);
    }

    @Override
    public void onClick(View v) {
        // menuView is re-added only when it is not already the first child. The views are
        // compared by id, so the ids must differ.
        if (container.getChildAt(0) == null || container.getChildAt(0).getId() != menuView.getId()) {
            container.removeAllViews();
            container.addView(menuView);
        }
        animatePanel(v);
    }

    private void animatePanel(View icon) {

        // The flag flips before updateIcon and the target are computed, so both reflect the new
        // state.
        expanded = !expanded;

        animatorSet.removeAllListeners();
        animatorSet.end();
        animatorSet.cancel();

        updateIcon(icon);

        int panelOffset = screenHeight - context.getResources().getDimensionPixelSize(R.dimen.search_toggle_height);

        // Collapsing animates translationY back to 0, the panel's laid-out position.
        ObjectAnimator animation = ObjectAnimator.ofFloat(panel, "translationY", expanded ? panelOffset : 0);
        animation.setDuration(300);
        if (interpolator != null) {
            animation.setInterpolator(interpolator);
        }
        animatorSet.play(animation);
        animation.start();

        // The panel's first child must be a ViewGroup, or the cast throws ClassCastException; its
        // children stop taking clicks, and a LockableScrollView stops scrolling, while expanded.
        ViewGroup layout = (ViewGroup) panel.getChildAt(0);
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layout.getChildAt(i);
            child.setClickable(!expanded);
            if (child instanceof LockableScrollView) {
                ((LockableScrollView) child).setScrollingEnabled(!expanded);
            }
        }
    }

    private void updateIcon(View icon) {
        // With either icon null no swap happens and any view type is accepted; otherwise a
        // non-ImageView throws IllegalArgumentException.
        if (openIcon != null && closeIcon != null) {
            if (icon instanceof ImageView) {
                ImageView imageView = (ImageView) icon;
                if (expanded) {
                    imageView.setImageDrawable(closeIcon);
                } else {
                    imageView.setImageDrawable(openIcon);
                }
            } else {
                throw new IllegalArgumentException("updateIcon() must be called on an ImageView");
            }
        }
    }
}
