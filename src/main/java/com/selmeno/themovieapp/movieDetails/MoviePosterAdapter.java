/*
 * Backs every poster strip and grid with a replaceable list of movies. setMovies swaps the list
 * and redraws, and onBindViewHolder loads each poster and title. Each poster gets a transition
 * name tied to its movie's id.
 */
package com.selmeno.themovieapp.movieDetails;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.Movie;

import java.util.List;

/**
 * Shows movies as posters with their titles (similar movies, a person's credits, the recently
 * viewed movies, a user list's movies); a click passes the movie and its poster view on for a
 * shared-element transition.
 */
public class MoviePosterAdapter extends RecyclerView.Adapter<MoviePosterAdapter.PosterHolder> {

    /**
     * Null until setMovies is first called; getItemCount reports 0 until then.
     */
    private List<Movie> movies;
    private OnMovieClickListener clickListener;

    public MoviePosterAdapter(OnMovieClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        return new PosterHolder(view);
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        // The movie is captured per bind, so a recycled holder gets a fresh click target each time
        // it is rebound.
        Movie movie = movies.get(position);
        ImageLoader.with(holder.itemView)
                .load(Uri.parse("https://image.tmdb.org/t/p/w185" + movie.posterPath))
                .placeholder(R.drawable.ic_noimage)
                .into(holder.poster);
        holder.title.setText(movie.title);
        // Uses the same "movie_poster_" + id form as MovieDetailsFragment.ivPoster, so the
        // transition can find its target.
        holder.poster.setTransitionName("movie_poster_" + movie.id);
        holder.itemView.setOnClickListener(v -> clickListener.onMovieClick(movie, holder.poster));
    }

    /**
     * The given list is used as it is, and notifyDataSetChanged redraws every row.
     */
    public void setMovies(List<Movie> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without the null check, the list would fail before the first setMovies call.
        return movies == null ? 0 : movies.size();
    }

    public interface OnMovieClickListener {
        void onMovieClick(Movie movie, View transitionView);
    }

    static class PosterHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;

        PosterHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
        }
    }
}
