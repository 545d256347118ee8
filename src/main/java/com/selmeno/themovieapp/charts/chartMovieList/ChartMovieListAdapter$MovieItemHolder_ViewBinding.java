/*
 * Binds the views of one movie row for the list adapter. The constructor looks up each required
 * view in the row's root and assigns it to the matching holder field, failing if a view is missing
 * or has the wrong type. unbind clears those fields again and may be called only once per binding.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.selmeno.themovieapp.R;

public class ChartMovieListAdapter$MovieItemHolder_ViewBinding implements Unbinder {
    private ChartMovieListAdapter.MovieItemHolder target;

    public ChartMovieListAdapter$MovieItemHolder_ViewBinding(ChartMovieListAdapter.MovieItemHolder target, View source) {
        this.target = target;

        // Each lookup names its field in the failure message, so a missing or mistyped view
        // reports which field could not be bound.
        target.thumbnail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.number = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", AppCompatTextView.class);
        target.plot = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
        target.item = butterknife.internal.Utils.findRequiredView(source, R.id.item, "field 'item'");
        target.hidden = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.favorite, "field 'hidden'", LottieAnimationView.class);
        target.pageProgress = butterknife.internal.Utils.findRequiredView(source, R.id.pageProgress, "field 'pageProgress'");
    }

    @Override
    public void unbind() {
        ChartMovieListAdapter.MovieItemHolder target = this.target;
        // A second call throws rather than doing nothing, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.thumbnail = null;
        target.title = null;
        target.number = null;
        target.plot = null;
        target.item = null;
        target.hidden = null;
        target.pageProgress = null;
    }
}
