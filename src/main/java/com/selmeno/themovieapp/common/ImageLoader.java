package com.selmeno.themovieapp.common;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading through Glide; GlideApp is the same entry point under another name.
 */
public class ImageLoader {

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
