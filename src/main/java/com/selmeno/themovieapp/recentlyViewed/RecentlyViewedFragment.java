/*
 * Shows recently viewed movies as a three-column poster grid. It injects itself and builds the
 * grid in onCreateView, then attaches to the presenter, which loads the movies and calls
 * showMovies or showError. Taps go to openMovie.
 */
package com.selmeno.themovieapp.recentlyViewed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.movieDetails.MoviePosterAdapter;

import java.util.List;

/**
 * The recently viewed movies, newest first; a tap opens the movie's details.
 */
public class RecentlyViewedFragment extends Fragment implements RecentlyViewedView, MoviePosterAdapter.OnMovieClickListener {

  /**
   * Injected at the top of onCreateView, so it is set before attachView uses it.
   */
  RecentlyViewedPresenter presenter;
  private MoviePosterAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ((App) getActivity().getApplication()).getAppComponent().inject(this);
    // Reuses the general movie list layout and only swaps its header text.
    View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
    ((TextView) view.findViewById(R.id.tvHeader)).setText(R.string.menu_recently_viewed);
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    // Three columns.
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    adapter = new MoviePosterAdapter(this);
    recyclerView.setAdapter(adapter);
    // Attaching starts the load, so the adapter must already be set on the list to receive
    // showMovies.
    presenter.attachView(this, (ActivityComponent) getActivity());
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After detaching, late results are shown only if the presenter still holds a view.
    presenter.detachView();
  }

  @Override
  public void showMovies(List<Movie> movies) {
    adapter.setMovies(movies);
  }

  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onMovieClick(Movie movie, View transitionView) {
    presenter.openMovie(movie, transitionView);
  }
}
