package com.selmeno.themovieapp.charts.chartMovieList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.selmeno.themovieapp.R;

/**
 * Looks up every holder field by id when constructed and nulls them all in unbind.
 */
public class ChartMovieListAdapter$MovieItemHolder_ViewBinding implements Unbinder {
    private ChartMovieListAdapter.MovieItemHolder target;

    public ChartMovieListAdapter$MovieItemHolder_ViewBinding(ChartMovieListAdapter.MovieItemHolder target, View source) {
        this.target = target;

        target.thumbnail = butterknife.c.c_2.d(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.title = butterknife.c.c_2.d(source, R.id.title, "field 'title'", TextView.class);
        target.number = butterknife.c.c_2.d(source, R.id.number, "field 'number'", AppCompatTextView.class);
        target.plot = butterknife.c.c_2.d(source, R.id.plot, "field 'plot'", TextView.class);
        // item and pageProgress are plain View fields, so they are looked up without a target
        // type.
        target.item = butterknife.c.c_2.c(source, R.id.item, "field 'item'");
        target.hidden = butterknife.c.c_2.d(source, R.id.hidden, "field 'hidden'", LottieAnimationView.class);
        target.pageProgress = butterknife.c.c_2.c(source, R.id.pageProgress, "field 'pageProgress'");
    }

    @Override
    public void unbind() {
        ChartMovieListAdapter.MovieItemHolder target = this.target;
        // unbind may run only once. The target is cleared next, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumbnail = null;
        target.title = null;
        target.number = null;
        target.plot = null;
        target.item = null;
        target.hidden = null;
        target.pageProgress = null;
    }
}
