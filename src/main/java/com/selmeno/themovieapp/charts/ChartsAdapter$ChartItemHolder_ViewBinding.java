/*
 * Connects a ChartItemHolder to its inflated row: the constructor looks up the thumbnail and title
 * views by id and stores them in the holder, and unbind clears them and forgets the holder.
 */
package com.selmeno.themovieapp.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selmeno.themovieapp.R;

public class ChartsAdapter$ChartItemHolder_ViewBinding implements Unbinder {
    private ChartsAdapter.ChartItemHolder target;

    public ChartsAdapter$ChartItemHolder_ViewBinding(
            ChartsAdapter.ChartItemHolder target, View source) {
        this.target = target;

        // A required lookup, so a row layout that lacks either id, or holds a view of another type
        // there, fails here rather than at bind time.
        target.thumbnail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'",
                ImageView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ChartsAdapter.ChartItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.thumbnail = null;
        target.title = null;
    }
}
