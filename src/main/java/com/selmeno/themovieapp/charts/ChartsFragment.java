/*
 * Shows the charts as a grid and hands user actions to a ChartsPresenter. onCreateView injects the
 * presenter, binds the views and sets the adapter, then posts setupRecyclerView, which picks the
 * span count, decorates the grid and only then attaches the presenter. The presenter answers
 * through showChartMovies or showError, and onDestroyView saves the first visible position,
 * detaches the presenter and unbinds the views in that order. Between onStart and onStop a network
 * callback asks for a reload when connectivity returns while the list holds few items.
 */
package com.selmeno.themovieapp.charts;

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
import androidx.recyclerview.widget.RecyclerView;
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
import com.selmeno.themovieapp.common.NetworkUtils;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.views.GridSpacingItemDecoration;
import com.selmeno.themovieapp.common.views.ScrollDirectionListener;

import java.util.ArrayList;
import java.util.List;

public class ChartsFragment extends Fragment implements ChartMoviesView, ChartsAdapter.ChartClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Filled by the injector before any view work; both the adapter's retry listener and the
     * network callback call into it.
     */
    ChartsPresenter presenter;
    @BindView(R.id.rv_similar)
    ShimmerRecyclerView recyclerView;
    @BindView(R.id.header_name)
    TextView tvHeader;
    @BindView(R.id.chevron)
    ImageView scrollIndicator;
    private ChartsAdapter adapter;
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // The callback can fire when getActivity() returns null; it then does nothing.
            if (getActivity() == null) {
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                return;
            }
            // Four or fewer items, such as a lone message row, count as a list worth reloading; a
            // longer list is left as is.
            if (adapter.getItemCount() <= 4) {
                // runOnUiThread moves the reload onto the main thread.
                getActivity().runOnUiThread(presenter::reload);
            }
        }
    };

    private void setupRecyclerView() {
        // This runs 300 ms after onCreateView and may find the activity gone, the views unbound, or
        // a view made again and already set up by its own post; it then does nothing.
        if (getActivity() == null || recyclerView == null || recyclerView.getLayoutManager() != null) {
            return;
        }
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager layoutManager;
        if (getActivity().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Span counts: portrait gives 1 on a phone and 2 on a tablet, landscape gives 2 and 3.
            layoutManager = new GridLayoutManager(getActivity(), 1 + (isTablet ? 1 : 0));
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 2 + (isTablet ? 1 : 0));
        }

        recyclerView.setLayoutManager(layoutManager);

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getActivity(), 1,
                layoutManager.getSpanCount());
        itemDecoration.setSpacing(24);
        itemDecoration.setBottomSpacing(8);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setHasFixedSize(true);

        // The shimmer placeholder grid uses the same column count as the real grid.
        recyclerView.setGridChildCount(layoutManager.getSpanCount());

        recyclerView.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.GRID);
        recyclerView.setGridChildCount(layoutManager.getSpanCount());

        recyclerView.setItemViewCacheSize(20);
        //noinspection deprecation
        recyclerView.setDrawingCacheEnabled(true);

        // Attached last, so anything the presenter shows already finds a layout manager for
        // scrollToPosition.
        presenter.attachView(this, (ActivityComponent) getActivity());
    }

    private void scrollToPosition(int position) {
        // Posted by showChartMovies, it can run after a tap on a chart has unbound the views.
        if (recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(position);
    }

    @Override
    public void showError(String message) {
        // Errors replace any shown charts with one message row whose retry calls presenter.reload.
        adapter.showMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //noinspection ConstantConditions
        ((App) getActivity().getApplication()).getAppComponent()
                .inject(this);
        View view = inflater.inflate(R.layout.activity_charts, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvHeader.setText(R.string.title_lists);

        // presenter::reload captures the injected presenter object now, so it would throw if
        // injection above had not run.
        adapter = new ChartsAdapter(this, presenter::reload);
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

        // Deferred by 300 ms; setupRecyclerView guards against a null getActivity() at that point.
        view.postDelayed(this::setupRecyclerView, 300);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout manager is missing if onDestroyView comes before the delayed setup has run; no position
        // is saved then.
        if (recyclerView.getLayoutManager() != null) {
            // Read before unbind, which nulls recyclerView; the cast holds because
            // setupRecyclerView only ever sets a GridLayoutManager.
            int firstVisible = ((GridLayoutManager) recyclerView.getLayoutManager())
                    .findFirstVisibleItemPosition();
            presenter.saveScrollPosition(firstVisible);
        }
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showChartMovies(List<Chart> charts, int position) {
        ChangeBounds changeBounds = new ChangeBounds();
        ChangeTransform changeTransform = new ChangeTransform();

        TransitionSet transitionSet = new TransitionSet().addTransition(changeBounds)
                .addTransition(changeTransform);
        transitionSet.setInterpolator(new AccelerateInterpolator(1));
        transitionSet.setDuration(300);

        ViewGroup parent = (ViewGroup) tvHeader.getParent();
        // Animates bounds and transform changes in the header's parent over 300 ms, accelerating,
        // while the adapter content swaps below.
        TransitionManager.beginDelayedTransition(parent, transitionSet);

        // An empty result shows a no-lists message row instead of an empty grid.
        if (charts.isEmpty()) {
            adapter.showMessage(getString(R.string.no_lists));
        } else {
            adapter.setCharts(charts);
        }
        // Posted so the scroll runs after the new items have been handed to the list; the position
        // comes from the presenter, for example one stored through saveScrollPosition.
        recyclerView.post(() -> scrollToPosition(position));
    }

    @Override
    public void onStop() {
        // Pairs with registerNetworkCallback in onStart.
        NetworkUtils.unregisterNetworkCallback(getActivity(), networkCallback);
        super.onStop();
    }

    @Override
    public List<String> getVisibleIds() {
        // Three transition names, in the order search, charts, watchlist.
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.transition_search));
        strings.add(getString(R.string.transition_charts));
        strings.add(getString(R.string.transition_watchlist));
        return strings;
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkUtils.registerNetworkCallback(getActivity(), networkCallback);
    }


    @Override
    public void onChartClick(Chart chart) {
        presenter.openChart(chart);
    }
}
