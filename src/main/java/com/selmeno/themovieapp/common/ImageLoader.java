/*
 * Returns Glide's request manager for a view; Glide ties those loads to the lifecycle of the
 * view's host.
 */
package com.selmeno.themovieapp.common;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading through Glide.
 */
public class ImageLoader {

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
