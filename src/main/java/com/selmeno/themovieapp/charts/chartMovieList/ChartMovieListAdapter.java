/*
 * Feeds a RecyclerView with a mixed list: a String item is a message shown in an error row with a
 * retry listener, and any other item is cast to Movie and shown as a numbered poster row.
 * setMovies replaces the list, appendMovies adds a page at the end, and showMessage swaps
 * everything for a single message. A loading flag shows a progress view inside the last row only.
 * Clicks on a movie row go to the listener together with the poster view.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.ErrorViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChartMovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MovieClickListener movieClickListener;
    /**
     * Stays null until setMovies or showMessage runs; getItemCount treats null as an empty list.
     */
    private List<Object> items;
    private ErrorViewHolder.RetryListener retryListener;
    /**
     * Read only for the last row; see onBindViewHolder.
     */
    private boolean loadingMore;

    ChartMovieListAdapter(MovieClickListener movieClickListener, ErrorViewHolder.RetryListener listener) {
        this.movieClickListener = movieClickListener;
        this.retryListener = listener;
    }

    private void bindMovie(MovieItemHolder holder, Movie movie, String number, boolean loadingMore) {

        // The poster path is appended to a fixed image base, and the placeholder drawable shows
        // until the image is loaded.
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/w185" + movie.posterPath))
                .placeholder(R.drawable.ic_noposter)
                .centerCrop()
                .into(holder.thumbnail);

        // The name includes the movie id, so each poster carries a distinct shared-element
        // transition name.
        holder.thumbnail.setTransitionName("movie_poster_" + movie.id);
        holder.title.setText(String.format("%s (%s)", movie.title, movie.year));
        holder.plot.setText(movie.overview);
        holder.item.setOnClickListener(v -> onMovieClicked(movie, holder, v));
        holder.number.setText(number);
        holder.pageProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
    }

    private void onMovieClicked(Movie movie, MovieItemHolder holder, View v) {
        movieClickListener.onMovieClick(movie, holder.thumbnail);
    }

    public void appendMovies(List<Movie> movies) {
        items.addAll(movies);
        // The inserted range starts at the old size. For example, 20 items plus a page of 20 gives
        // a size of 40, so rows 20 to 39 are announced.
        notifyItemRangeInserted(items.size() - movies.size(), movies.size());
    }

    public List<Object> getItems() {
        return items;
    }

    public void showMessage(String message) {
        // Creates the list when none exists, so a message can be shown before any movies arrive.
        if (items == null)
            items = new ArrayList<>();
        items.clear();
        items.add(message);
        notifyDataSetChanged();
    }

    void setMovies(List<Movie> items) {
        // Copies the input, so later appends change only the adapter's own list and never the
        // caller's.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 must match the branch in onCreateViewHolder that builds the error holder; every
        // other item gets type 1.
        if (items.get(position) instanceof String) {
            return 0;
        } else return 1;
    }

    public void setLoadingMore(boolean b) {
        loadingMore = b;
        // Only the last row shows the progress view, so only that row is rebound.
        notifyItemChanged(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).error.setText(items.get(position).toString());
        } else if (holder instanceof MovieItemHolder) {
            Movie movie = (Movie) items.get(position);
            // Rows are numbered from 1, so position 0 shows "1"; the progress view is passed as
            // visible only for the last row while loadingMore is set.
            bindMovie((MovieItemHolder) holder, movie, String.valueOf(position + 1),
                    (position == items.size() - 1) && loadingMore);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_error, parent, false);
            return new ErrorViewHolder(view, retryListener);
        } else {
            View view = inflater.inflate(R.layout.item_movie, parent, false);
            return new MovieItemHolder(view);
        }
    }

    interface MovieClickListener {
        void onMovieClick(Movie movie, View view);
    }

    static class MovieItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        AppCompatTextView number;
        @BindView(R.id.plot)
        TextView plot;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.item)
        View item;
        @BindView(R.id.hidden)
        LottieAnimationView hidden;
        @BindView(R.id.pageProgress)
        View pageProgress;

        MovieItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Every movie row hides the animation view and shows the rank number.
            hidden.setVisibility(View.GONE);
            number.setVisibility(View.VISIBLE);
        }
    }
}
