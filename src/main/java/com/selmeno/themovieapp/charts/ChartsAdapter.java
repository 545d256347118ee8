/*
 * Feeds a RecyclerView grid with either chart rows or one message row. The item list holds Chart
 * objects and String messages side by side; getItemViewType maps each to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Chart rows load
 * a transformed backdrop and forward taps to the ChartClickListener, while message rows go to an
 * ErrorViewHolder wired to the retry listener.
 */
package com.selmeno.themovieapp.charts;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.views.ErrorViewHolder;
import com.selmeno.themovieapp.common.views.GradientTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so one generator serves every holder the adapter makes.
     */
    private static final Random random = new Random();
    /**
     * Null until the first setCharts or showMessage; getItemCount treats null as empty.
     */
    private List<Object> items;
    private ChartClickListener listener;
    private ErrorViewHolder.RetryListener errorListener;
    private final com.bumptech.glide.request.RequestOptions imageOptions;

    ChartsAdapter(ChartClickListener listener,
                  ErrorViewHolder.RetryListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;


        // Built once and reused for every row; the transforms are listed crop first, then
        // GradientTransformation.
        imageOptions = new com.bumptech.glide.request.RequestOptions().transform(new CenterCrop(),
                new GradientTransformation());
    }


    private void bindChart(ChartItemHolder holder, Chart item) {
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/w780" + item.backDropPath))
                .apply(imageOptions)
                .into(holder.thumbnail);

        holder.title.setText(item.name);
        // Set on every bind, so a recycled row reports the chart it now shows, not the one it was
        // made for.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(Chart item, View v) {
        listener.onChartClick(item);
    }

    /**
     * Replaces whatever is shown with one String item, so the list then holds exactly one row of
     * view type 0.
     */
    public void showMessage(String message) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.add(message);
        notifyDataSetChanged();
    }

    void setCharts(List<Chart> charts) {
        // A new list each time, so later changes to the caller's list do not reach the adapter.
        items = new ArrayList<>();
        items.addAll(charts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a message row and 1 is a chart row; onCreateViewHolder relies on these same
        // two values.
        return ((items.get(position)) instanceof String) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).error.setText(items.get(position)
                    .toString());
            return;
        }

        Chart item = (Chart) items.get(position);
        bindChart((ChartItemHolder) holder, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_error, parent, false);
            return new ErrorViewHolder(view, errorListener);
        }

        View view = inflater.inflate(R.layout.item_chart, parent, false);

        return new ChartItemHolder(view);
    }

    interface ChartClickListener {
        void onChartClick(Chart chart);
    }

    static class ChartItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.title)
        TextView title;

        ChartItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Each channel starts in 0..254; a value above 70 drops by 50 and the rest rise by 30,
            // so 200 becomes 150 and 40 becomes 70, keeping every channel within 21..204.
            int red = (int) (random.nextFloat() * 255);
            int green = (int) (random.nextFloat() * 255);
            int blue = (int) (random.nextFloat() * 255);

            //balance
            red = red > 70 ? red - 50 : red + 30;
            green = green > 70 ? green - 50 : green + 30;
            blue = blue > 70 ? blue - 50 : blue + 30;

            thumbnail.setBackgroundColor(Color.rgb(red, green, blue));
        }

    }
}
