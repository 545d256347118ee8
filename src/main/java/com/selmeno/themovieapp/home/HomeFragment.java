/*
 * Shows the home screen as a sectioned movie grid and acts as the view for HomePresenter.
 * onCreateView builds a grid whose span rules match the adapter's groups of five rows, attaches
 * the presenter and starts the first load. The presenter then calls back through the HomeView
 * methods to show loading, sections or an error. Clicks from the adapter go back to the presenter,
 * and while the fragment is started a network callback reloads once connectivity returns and the
 * list is still nearly empty.
 */
package com.selmeno.themovieapp.home;

import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.NetworkUtils;
import com.selmeno.themovieapp.common.views.ScrollDirectionListener;

import java.util.ArrayList;

public class HomeFragment extends Fragment
        implements HomeView, HomeMoviesAdapter.ItemClickListener {

    @BindView(R.id.tv_header)
    TextView tvHeader;

    @BindView(R.id.recyclerView)
    ShimmerRecyclerView recyclerView;

    @BindView(R.id.scroll_indicator)
    ImageView scrollIndicator;

    HomePresenter presenter;

    private HomeMoviesAdapter adapter;

    Unbinder unbinder;

    /**
     * Reloads when a network becomes available, but only if the activity exists, the network check
     * passes and the list holds at most 4 rows, fewer than one full five-row section, so content
     * already loaded is not fetched again.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            if (getActivity() == null) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                return;
            }
            if (adapter.getItemCount() > 4) {
                return;
            }
            // Posted to the main thread, where presenter calls can touch the adapter and the
            // views.
            getActivity().runOnUiThread(() -> refresh());
        }

        private void refresh() {
            presenter.refresh();
        }
    };

    /**
     * Replaces every row with one message row. addItems ignores new sections while that row stands
     * alone, so content comes back only after clearSections empties the list.
     */
    @Override
    public void showError(String errorText) {
        adapter.showMessage(errorText);
    }


    @Override
    public void showLoading() {
        recyclerView.showShimmerAdapter();
    }

    @Override
    public void hideLoading() {
        recyclerView.hideShimmerAdapter();
    }

    /**
     * The presenter is injected here, before onCreateView calls attachView and refresh on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    /**
     * beginDelayedTransition must run before addItems: it records the current layout of the
     * header's parent and then animates the bounds and transform changes caused by the insert over
     * 300 ms.
     */
    @Override
    public void showSections(ArrayList<Object> items) {
        ChangeBounds fadeOut = new ChangeBounds();


        ChangeTransform changeText = new ChangeTransform();
        TransitionSet transition = new TransitionSet()
                .addTransition(fadeOut)
                .addTransition(changeText);
        transition.setInterpolator(new AccelerateInterpolator(1f));
        transition.setDuration(300);
        TransitionManager.beginDelayedTransition(((ViewGroup) tvHeader.getParent()), transition);
        adapter.addItems(items);


    }

    @Override
    public String getUpcomingTitle() {
        return getString(R.string.upcoming_title);
    }

    @Override
    public String getRecentlyViewedTitle() {
        return getString(R.string.favorites);
    }

    @Override
    public String getFavoritesTitle() {
        return getString(R.string.popular_title);
    }

    @Override
    public String getPopularTitle() {
        return getString(R.string.top_rated_title);
    }

    @Override
    public void clearSections() {
        adapter.clearItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this, (ActivityComponent) getActivity());

        boolean isLandscape;

        GridLayoutManager layout;
        // Portrait uses three spans. In each group of five, positions 0 and 1 (the header and the
        // backdrop) fill their own rows, and positions 2 to 4 share the next row; for example,
        // position 7 gives 7 % 5 = 2, one span. Landscape uses four spans with only the header at
        // full width, so four posters share a row.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layout = new GridLayoutManager(getActivity(), 3);
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    switch (pos % 5) {
                        case 0:
                            return 3;
                        case 1:
                            return 3;
                    }
                    return 1;
                }
            });
            isLandscape = false;
        } else {
            layout = new GridLayoutManager(getActivity(), 4);
            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int pos) {
                    switch (pos % 5) {
                        case 0:
                            return 4;
                    }
                    return 1;
                }
            });
            isLandscape = true;
        }

        recyclerView.setLayoutManager(layout);
        // Spacing values are in dp: 24 at the outer edges and 8 between cells and between rows.
        GridSpacingDecoration decorator = new GridSpacingDecoration(getActivity(), layout.getOrientation(), layout.getSpanCount());
        decorator.setHorizontalSpacing(8);
        decorator.setVerticalSpacing(8);
        decorator.setSpacing(24);


        recyclerView.addItemDecoration(decorator);
        recyclerView.setGridChildCount(1);
        // Keeps up to 20 detached item views, which is four sections of five rows.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        // presenter::refresh serves as the retry action of the error row.
        adapter = new HomeMoviesAdapter(this, presenter::refresh, isLandscape);
        recyclerView.setAdapter(adapter);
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

        // The first load starts only after the adapter is set, because its results are added to
        // that adapter.
        presenter.refresh();

        return view;
    }

    /**
     * The presenter is detached before the unbinder nulls the bound view fields, so presenter
     * calls stop before those views go away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onMovieClick(Movie movie, View v) {
        presenter.openMovie(movie, v);
    }

    /**
     * The network callback is registered only between onStart and onStop, where the matching
     * unregister call is made.
     */
    @Override
    public void onStart() {
        NetworkUtils.registerNetworkCallback(getActivity(), networkCallback);

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        NetworkUtils.unregisterNetworkCallback(getActivity(), networkCallback);

    }

    /**
     * Maps a section id to a destination: 0 opens recently viewed, 1 favorites, 2 the chart with
     * id 1 and 3 the chart with id 0; any other value does nothing.
     */
    @Override
    public void onSectionClick(int index) {

        switch (index) {
            case 0:
                presenter.openRecentlyViewed();
                break;
            case 1:
                presenter.openFavorites();
                break;
            case 2:
                presenter.openChart(new Chart(1, getString(R.string.latest_movies)));
                break;
            case 3:
                presenter.openChart(new Chart(0, getString(R.string.popular_movies)));
                break;
        }
    }
}
