/*
 * Binds the fragment's header text, grid and scroll indicator from its inflated layout, failing if
 * any view is missing or has the wrong type. unbind sets the three fields back to null.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

public class ChartMovieListFragment_ViewBinding implements Unbinder {
    private ChartMovieListFragment target;

    public ChartMovieListFragment_ViewBinding(ChartMovieListFragment target, View source) {
        this.target = target;

        target.tvHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ShimmerRecyclerView.class);
        target.scrollIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.scrollIndicator, "field 'scrollIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChartMovieListFragment target = this.target;
        // Throws on a second call because target is cleared the first time, so unbind can be used
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree.
        target.tvHeader = null;
        target.recyclerView = null;
        target.scrollIndicator = null;
    }
}
