/*
 * RecyclerView adapter whose item list mixes Movie objects and String messages: a String row is
 * drawn as an error row with a retry action, and anything else as a movie card. setMovies and
 * showMessage replace the whole list, addMovies appends a page, and the loading flag shows a
 * progress view on the last row only. The list starts out null, so setMovies or showMessage must
 * run before addMovies, setLoading or getItemViewType.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_ERROR = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Null until the first setMovies or showMessage; getItemCount reports 0 while it is null.
     */
    private List<Object> items;
    private MovieClickListener movieClickListener;
    private ErrorViewHolder.RetryListener retryListener;
    /**
     * True while a further page is being loaded; only the last row reads it.
     */
    private boolean loading;

    SearchResultAdapter(MovieClickListener movieClickListener,
            ErrorViewHolder.RetryListener retryListener) {
        this.movieClickListener = movieClickListener;
        this.retryListener = retryListener;
    }

    /**
     * Loads the poster with a placeholder, names the thumbnail's transition after the movie id for
     * the view passed on click, and shows the title as "title (year)".
     */
    private void bindMovieItem(final MovieItemHolder holder, Movie movie, boolean loading) {

        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/w185" + movie.posterPath))
                .placeholder(R.drawable.ic_noposter)
                .centerCrop()
                .into(holder.thumbnail);
        holder.thumbnail.setTransitionName("movie_poster_" + movie.id);

        holder.title.setText(String.format("%s (%s)", movie.title, movie.year));
        holder.plot.setText(movie.overview);
        holder.item.setOnClickListener(v -> onItemClicked(movie, holder, v));
        // The progress view sits inside the movie row, so the last card doubles as the loading
        // indicator.
        holder.pageProgress.setVisibility(loading ? View.VISIBLE : View.GONE);

    }

    private void onItemClicked(Movie movie, MovieItemHolder holder, View v) {
        movieClickListener.onMovieClick(movie, holder.thumbnail);
    }

    public void addMovies(List<Movie> movies) {
        items.addAll(movies);
        // Example: with 20 items and 20 more appended, the insert starts at position 20 with count
        // 20.
        notifyItemRangeInserted(items.size() - movies.size(), movies.size());
    }

    public List<Object> getItems() {
        return items;
    }

    public void showMessage(String message) {
        if (items == null)
            items = new ArrayList<>();
        items.clear();
        items.add(message);
        notifyDataSetChanged();
    }

    void setMovies(List<Movie> movies) {
        // Copied into a new ArrayList<Object>, so later addMovies or showMessage calls change the
        // adapter's own list and it can hold String rows.
        this.items = new ArrayList<>(movies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-String item counts as a movie; onBindViewHolder then casts it to Movie.
        if (!(items.get(position) instanceof String))
            return VIEW_TYPE_ITEM;
        else
            return VIEW_TYPE_ERROR;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Only the last row is refreshed, since it is the only one that shows the progress view.
        notifyItemChanged(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).error.setText(items.get(position).toString());
        } else if (holder instanceof MovieItemHolder) {
            Movie movie = (Movie) items.get(position);
            // Example: with 40 items and loading true, only position 39 shows progress.
            boolean isLoading = position == items.size() - 1 && loading;
            bindMovieItem(((MovieItemHolder) holder), movie, isLoading);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Error rows get the retry listener.
        if (viewType == VIEW_TYPE_ERROR) {
            View view = inflater.inflate(R.layout.item_error, parent, false);
            return new ErrorViewHolder(view, retryListener);
        } else {
            View view = inflater.inflate(R.layout.item_movie, parent, false);
            return new MovieItemHolder(view);
        }
    }

    interface MovieClickListener {

        void onMovieClick(Movie movie, View v);
    }

    static class MovieItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.plot)
        TextView plot;
        @BindView(R.id.item)
        View item;
        @BindView(R.id.hidden)
        LottieAnimationView hidden;
        @BindView(R.id.pageProgress)
        View pageProgress;

        MovieItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            hidden.setVisibility(View.GONE);
        }
    }
}
