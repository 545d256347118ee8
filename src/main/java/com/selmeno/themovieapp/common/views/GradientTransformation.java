/*
 * Glide bitmap transformation that draws the source image onto a pooled ARGB_8888 bitmap of the
 * same size. It then paints a vertical gradient over it, from transparent at mid-height to dark at
 * the bottom. equals, hashCode and updateDiskCacheKey all derive from the constant ID, so every
 * instance counts as the same transformation for Glide's memory and disk caches.
 */
package com.selmeno.themovieapp.common.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Darkens the lower half of an image, so text laid over it stays readable.
 */
public class GradientTransformation extends BitmapTransformation {

    private static final String ID = "com.selmeno.themovieapp.common.views.GradientTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, null);
        Paint paint = new Paint();
        // With CLAMP, rows above height / 2 take the transparent start colour, so the top half is
        // left as drawn.
        paint.setShader(new LinearGradient(0, height / 2f, 0, height,
                Color.TRANSPARENT, 0xCC000000, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GradientTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
