/*
 * ScrollView that ignores touches while scrolling is disabled. Both touch hooks then return false
 * without calling the superclass, so it neither intercepts a child's gesture nor consumes one
 * itself.
 */
package com.selmeno.themovieapp.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose touch scrolling can be switched off.
 */
public class LockableScrollView extends ScrollView {

    /**
     * Read on every touch event, so a change applies from the next event.
     */
    private boolean scrollingEnabled = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }
}
