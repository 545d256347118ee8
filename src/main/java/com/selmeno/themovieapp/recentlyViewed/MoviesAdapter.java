package com.selmeno.themovieapp.recentlyViewed;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Plain rows of movies (poster, title, plot); a tap on a row is passed to the listener. Also used
 * by the screen of a user list's movies.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MovieItemHolder> {

  private List<Movie> movies = new ArrayList<>();
  private MovieClickListener listener;

  public MoviesAdapter(MovieClickListener listener) {
    this.listener = listener;
  }

  public void setMovies(List<Movie> movies) {
    this.movies = movies;
    notifyDataSetChanged();
  }

  @Override
  public MovieItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MovieItemHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_movie, parent, false));
  }

  @Override
  public void onBindViewHolder(MovieItemHolder holder, int position) {
    Movie movie = movies.get(position);
    ImageLoader.with(holder.itemView)
        .load(Uri.parse("https://image.tmdb.org/t/p/w185" + movie.posterPath))
        .placeholder(R.drawable.ic_noposter)
        .centerCrop()
        .into(holder.thumbnail);
    holder.thumbnail.setTransitionName("movie_poster_" + movie.id);
    holder.title.setText(movie.title);
    holder.plot.setText(movie.overview);
    holder.itemView.setOnClickListener(view -> listener.onMovieClick(movie, holder.thumbnail));
  }

  @Override
  public int getItemCount() {
    return movies.size();
  }

  static class MovieItemHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    TextView title;
    TextView plot;

    MovieItemHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.thumbnail);
      title = itemView.findViewById(R.id.title);
      plot = itemView.findViewById(R.id.plot);
      // The row's heart belongs to the favorites screen.
      itemView.findViewById(R.id.favorite).setVisibility(View.GONE);
    }
  }

  public interface MovieClickListener {
    void onMovieClick(Movie movie, View sharedView);
  }
}
