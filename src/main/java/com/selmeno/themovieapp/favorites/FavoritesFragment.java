/*
 * Hosts the favorites grid and links it to its presenter. onCreateView injects dependencies, binds
 * the views and schedules setupRecyclerView to run 300 ms later. Setup builds the grid, adapter,
 * scroll indicator and shimmer placeholders, and attaches the presenter only at its end, so loaded
 * data never arrives before the adapter exists. The presenter then drives the screen through
 * showLoading, showFavorites, hideLoading and showError. When the view is destroyed, the first
 * visible row is handed to the presenter, which passes it back with the next load.
 */
package com.selmeno.themovieapp.favorites;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.GridSpacingItemDecoration;
import com.selmeno.themovieapp.common.views.ScrollDirectionListener;

import java.util.List;

public class FavoritesFragment extends Fragment implements FavoritesView, FavoritesAdapter.ItemCallbacks {

  /**
   * Assigned from outside through FavoritesFragmentInjector, and it must be set before the delayed
   * setup runs.
   */
  FavoritesPresenter presenter;
  @BindView(R.id.tv_header)
  TextView tvHeader;
  @BindView(R.id.recycler_view)
  ShimmerRecyclerView recyclerView;
  @BindView(R.id.scroll_indicator)
  ImageView scrollIndicator;

  /**
   * Null until the delayed setup runs. showFavorites uses it, which is safe only because the
   * presenter is attached after this is created.
   */
  private FavoritesAdapter adapter;
  Unbinder unbinder;


  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

  }

  private void setupRecyclerView() {
    // If the activity is gone, the views are unbound, or a view made again is already set up when
    // the delayed call runs, nothing is set up here.
    if (getActivity() == null || recyclerView == null || recyclerView.getLayoutManager() != null) return;
    // Worked spans: a phone in portrait has 1 column and in landscape 2; a tablet in portrait has
    // 2 and in landscape 3.
    int spans = 1;
    if(getResources().getBoolean(R.bool.isTablet)){
      spans += 1;
    }
    GridLayoutManager layoutManager;
    if (getActivity().getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_PORTRAIT) {
      layoutManager = new GridLayoutManager(getActivity(), spans);
    } else {
      layoutManager = new GridLayoutManager(getActivity(), spans + 1);
    }
    recyclerView.setLayoutManager(layoutManager);
    // The decoration gets the final span count so its spacing matches the number of columns.
    GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(getActivity(), 1,
        layoutManager.getSpanCount());
    decoration.setSpacing(24);
    decoration.setBottomSpacing(8);
    recyclerView.addItemDecoration(decoration);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemViewCacheSize(20);
    recyclerView.setDrawingCacheEnabled(true);

    adapter = new FavoritesAdapter(this);
    recyclerView.setAdapter(adapter);

    // The indicator shows while the list scrolls down and hides when it scrolls up.
    recyclerView.addOnScrollListener(new ScrollDirectionListener() {
      @Override
      public void onScrolledUp() {
        scrollIndicator.setVisibility(View.GONE);
      }

      @Override
      public void onScrolledDown() {
        scrollIndicator.setVisibility(View.VISIBLE);
      }
    });

    // The loading placeholder shows 10 mock rows laid out with the same number of columns as the
    // real grid.
    recyclerView.setDemoLayoutReference(R.layout.mock_item_movie);
    recyclerView.setDemoChildCount(10);
    recyclerView.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.GRID);
    recyclerView.setGridChildCount(layoutManager.getSpanCount());
    // Attaching last means the presenter's showLoading and results reach a grid that is fully set
    // up.
    presenter.attachView(this, (ActivityComponent) getActivity());
  }

  private void scrollToPosition(int visibleItem) {
    // Relies on the layout manager that setup installed.
    recyclerView.getLayoutManager().scrollToPosition(visibleItem);
  }

  @Override
  public void showLoading() {
    recyclerView.showShimmerAdapter();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ((App)getActivity().getApplication()).getAppComponent().inject(this);
    View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    tvHeader.setText(R.string.favorites);
    // Placeholders stay hidden until the presenter calls showLoading.
    recyclerView.hideShimmerAdapter();
    // The delay means the view may be destroyed or rebuilt before setup runs, which is what the
    // guard at the top of setupRecyclerView handles.
    view.postDelayed(this::setupRecyclerView, 300);


    return view;
  }

@Override
public void hideLoading() {
    recyclerView.hideShimmerAdapter();
}

@Override
  public void onDestroyView() {
    super.onDestroyView();
    // The layout manager is still null if the view is destroyed before the delayed setup ran, and
    // then no position is saved.
    if (recyclerView.getLayoutManager() != null) {
      presenter.saveScrollPosition(((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }
    // Detaching before unbinding keeps presenter callbacks from touching views that are about to
    // be cleared.
    presenter.detachView();
    unbinder.unbind();
  }

  @Override
  public void onMovieClicked(Movie movie, View sharedElementView) {
    presenter.openMovieDetails(movie, sharedElementView);
  }

  @Override
  public void showFavorites(List<Movie> movies, int lastItem) {
    // The bounds and transform transitions are combined with an accelerating 300 ms timing and
    // begun on the header's parent before the adapter changes, so the resulting layout shifts
    // animate.
    ChangeBounds fade = new ChangeBounds();
    ChangeTransform changeBounds = new ChangeTransform();
    TransitionSet transitionSet = new TransitionSet();
    transitionSet.addTransition(fade)
        .addTransition(changeBounds);
    transitionSet.setInterpolator(new AccelerateInterpolator(1));
    transitionSet.setDuration(300L);
    TransitionManager.beginDelayedTransition((ViewGroup) tvHeader.getParent(), transitionSet);
    adapter.setMovies(movies);
    // The scroll is posted so it runs after the new data has been laid out. lastItem is 0 when no
    // position was saved.
    recyclerView.post(() -> scrollToPosition(lastItem));
  }


  @Override
  public void onMovieRemoved(Movie movie) {
    presenter.removeFavorite(movie);
  }
}
