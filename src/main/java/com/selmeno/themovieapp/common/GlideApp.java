package com.selmeno.themovieapp.common;

/**
 * ImageLoader under the name of Glide's generated API.
 */
public final class GlideApp extends ImageLoader {
}
