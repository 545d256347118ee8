/*
 * Converts dp to pixels using the system display metrics, so no Context is needed; 8dp at density
 * 2 gives 16px.
 */
package com.selmeno.themovieapp.common;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimenUtils {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }
}
