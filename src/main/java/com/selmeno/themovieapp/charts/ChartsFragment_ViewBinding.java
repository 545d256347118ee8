/*
 * Connects ChartsFragment to its layout: the constructor finds the header, the recycler view and
 * the chevron by id and stores them in the fragment's fields, and unbind clears them and forgets
 * the fragment.
 */
package com.selmeno.themovieapp.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.R;

public class ChartsFragment_ViewBinding implements Unbinder {
    private ChartsFragment target;

    public ChartsFragment_ViewBinding(ChartsFragment target, View source) {
        this.target = target;

        target.tvHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.header_name, "field 'tvHeader'",
                TextView.class);
        // Cast to ShimmerRecyclerView, so the view under this id must be that type or binding
        // fails.
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_similar,
                "field 'recyclerView'", ShimmerRecyclerView.class);
        target.scrollIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chevron,
                "field 'scrollIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChartsFragment target = this.target;
        // Unbind may run only once per binding; ChartsFragment calls it from onDestroyView.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind hits the check above.
        this.target = null;

        target.tvHeader = null;
        target.recyclerView = null;
        target.scrollIndicator = null;
    }
}
