/*
 * Shows movie search suggestions in a RecyclerView, one row per movie with its title, and reports
 * a tapped movie to the listener given at construction. setMovies replaces the list and clearItems
 * empties it, each refreshing the whole view; until setMovies is first called the adapter shows no
 * rows. Every row is created as a movie holder whatever the view type.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.ErrorViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MovieSelectionListener listener;
    /**
     * Null until setMovies first runs, which getItemCount treats as zero rows.
     */
    private List<Object> items;

    SuggestionAdapter(MovieSelectionListener movieSelectionListener) {
        listener = movieSelectionListener;
    }

    private void bindMovie(MovieItemHolder holder, Movie item) {
        holder.title.setText(item.title);
        // The click listener captures this item, so rebinding a recycled holder replaces it with
        // the new row's movie.
        holder.itemView.setOnClickListener(v -> onMovieClicked(item, v));
    }

    private void onMovieClicked(Movie item, View v) {
        listener.onMovieSelected(item);
    }

    /**
     * Clears previous items
     */
    public void clearItems() {
        // Before the first setMovies call there is nothing to clear or redraw.
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * @param movies; list of movies
     */
    void setMovies(List<Movie> movies) {

        // A fresh list each time, so later changes to the caller's list do not reach the adapter.
        items = new ArrayList<>();
        items.addAll(movies);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ErrorViewHolder) {
            ((ErrorViewHolder) holder).error.setText(items.get(position).toString());
        } else {
            Movie item = (Movie) items.get(position);

            bindMovie((MovieItemHolder) holder, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        return new MovieItemHolder(inflater.inflate(R.layout.item_suggestion, parent, false));
    }


    /**
     * Interface definition for a callback to be invoked when a view is clicked.
     */
    interface MovieSelectionListener {
        void onMovieSelected(Movie m);
    }


    /**
     * Holds the views of one suggestion row, bound by ButterKnife.
     */
    static class MovieItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        ImageView thumbnail;
        @BindView(R.id.title)
        TextView title;

        MovieItemHolder(View rootView) {
            super(rootView);
            // Fills thumbnail and title from the row view through the generated binding class.
            ButterKnife.bind(this, rootView);
        }
    }


}
