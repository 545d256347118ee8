/*
 * Shows favorite movies as list rows and reports row and heart taps through ItemCallbacks. Binding
 * loads the poster, sets a per-movie transition name, fills in the title with year and the plot,
 * and resets the heart animation. A heart tap plays the animation, and only when it ends is the
 * callback told of the removal and the row dropped. The row is dropped from the very list passed
 * to setMovies.
 */
package com.selmeno.themovieapp.favorites;

import android.animation.Animator;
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

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.MovieItemHolder> {

  /**
   * Stays null until setMovies is called, and getItemCount reports 0 until then. removeItem
   * changes this list in place.
   */
  private List<Movie> movies;
  private ItemCallbacks callback;

  FavoritesAdapter(ItemCallbacks callback) {
    this.callback = callback;
  }

  private void onItemClicked(Movie movie, MovieItemHolder holder, View view) {
    callback.onMovieClicked(movie, holder.thumbnail);
  }

  private void onFavoriteClicked(MovieItemHolder holder, Movie movie, View view) {
    // Clearing first keeps listeners from stacking up on the same view across taps and rebinds,
    // which would otherwise fire the removal once for every earlier listener.
    holder.favorite.removeAllAnimatorListeners();
    holder.favorite.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        callback.onMovieRemoved(movie);
        // The position is read when the animation ends, not at tap time, so it reflects any rows
        // removed in the meantime.
        removeItem(holder.getAdapterPosition());
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    holder.favorite.playAnimation();
  }

  private void removeItem(int adapterPosition) {
    // The list shrinks before the notify, so the adapter's count already matches when RecyclerView
    // animates that index out.
    movies.remove(adapterPosition);
    notifyItemRemoved(adapterPosition);
  }

  @Override
  public void onBindViewHolder(FavoritesAdapter.MovieItemHolder holder, int position) {
    Movie movie = movies.get(position);
    String url = "https://image.tmdb.org/t/p/w185" + movie.posterPath;
    ImageLoader.with(holder.itemView)
        .load(Uri.parse(url))
        .placeholder(R.drawable.ic_noposter)
        .centerCrop()
        .into(holder.thumbnail);
    // A name unique to each movie id, such as movie_poster_42, lets the shared-element transition
    // match this poster to the details screen.
    holder.thumbnail.setTransitionName("movie_poster_"+ movie.id);
    // For example, a movie titled Alien with year 1979 shows as "Alien (1979)". The presenter
    // fills in the year before the list arrives.
    holder.title.setText(String.format("%s (%s)", movie.title, movie.year));
    holder.plot.setText(movie.overview);
    // A recycled holder may still show the heart at the end of an earlier animation, so it is
    // reset before reuse.
    if(holder.favorite.getProgress() > 0.0f)
      holder.favorite.setProgress(0.0f);
    // Both listeners are set again on every bind, so they capture this position's movie rather
    // than whatever the recycled holder showed before.
    holder.itemView.setOnClickListener(view -> onItemClicked(movie, holder, view));
    holder.favorite.setOnClickListener(view -> onFavoriteClicked(holder, movie, view));
  }

  @Override
  public int getItemCount() {
    return movies == null ? 0 : movies.size();
  }

  @Override
  public FavoritesAdapter.MovieItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_movie, parent, false);
    return new MovieItemHolder(view);
  }

  void setMovies(List<Movie> movies) {
    this.movies = movies;
    notifyDataSetChanged();
  }

  static class MovieItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.plot)
    TextView plot;
    @BindView(R.id.favorite)
    LottieAnimationView favorite;

    MovieItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      favorite.setAnimation(R.raw.heart);
      // Only the last fifth of the heart animation plays, from progress 0.8 to 1.0.
      favorite.setMinAndMaxProgress(0.8f, 1.0f);
    }
  }

  /**
   * The fragment implements these: one opens details with the poster as the shared view, the other
   * forwards a removal to the presenter.
   */
  interface ItemCallbacks {
    void onMovieClicked(Movie movie, View sharedView);

    void onMovieRemoved(Movie movie);
  }
}
