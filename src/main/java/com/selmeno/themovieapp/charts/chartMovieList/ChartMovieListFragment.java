/*
 * Shows one chart's movies in a grid whose column count depends on orientation and a tablet flag,
 * with a shimmer placeholder while loading. The chart arrives in the arguments bundle and the
 * presenter is injected in onCreate. onCreateView builds the list and attaches the presenter at
 * its end. Scrolling asks the presenter for further pages. A network callback, active only between
 * onStart and onStop, reloads when a network becomes available and the list holds 4 or fewer rows.
 * On view destruction the first visible position and the adapter's items go to the presenter, so
 * restoreState can rebuild the list.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.NetworkUtils;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.EndlessScrollListener;
import com.selmeno.themovieapp.common.views.GridSpacingItemDecoration;
import com.selmeno.themovieapp.common.views.ScrollDirectionListener;

import java.util.List;

public class ChartMovieListFragment extends Fragment
        implements ChartMovieListView, ChartMovieListAdapter.MovieClickListener {
    Unbinder unbinder;

    @BindView(R.id.recycler_view)
    ShimmerRecyclerView recyclerView;
    @BindView(R.id.scrollIndicator)
    ImageView scrollIndicator;
    @BindView(R.id.tv_header)
    TextView tvHeader;

    ChartMovieListPresenter presenter;
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        private void reloadContent() {
            // Resets the scroll listener's page tracking before the presenter reloads.
            endlessScrollListener.reset();
            presenter.reload();
        }

        @Override
        public void onAvailable(Network network) {
            // Skips when the fragment has no activity or the network check still reports no
            // connection.
            if (getActivity() == null) return;
            if (!NetworkUtils.isNetworkAvailable(getActivity())) return;
            // Lists longer than 4 rows are left as they are; only a short list, such as a single
            // error message, triggers a reload.
            if (adapter.getItemCount() > 4) return;
            // The reload is posted to the UI thread because it touches the scroll listener and the
            // list through the presenter.
            getActivity().runOnUiThread(this::reloadContent);

        }
    };

    private ChartMovieListAdapter adapter;
    private EndlessScrollListener endlessScrollListener;
    private Chart chart;

    public ChartMovieListFragment() {
    }

    public static ChartMovieListFragment newInstance(Chart chart) {
        ChartMovieListFragment fragment = new ChartMovieListFragment();
        Bundle bundle = new Bundle();
        // The chart travels in the arguments bundle under "userList", the same key read back in
        // onCreate.
        bundle.putSerializable("userList", chart);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(String message) {
        adapter.showMessage(message);
    }

    @Override
    public void showProgress() {
        recyclerView.showShimmerAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to come from newInstance, which stores the chart under this key;
        // the cast assumes the stored value is a Chart.
        chart = (Chart) getArguments().getSerializable("userList");
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_movie_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvHeader.setText(chart.name);
        // one extra column when the bool resource is set
        int extraColumn = getResources().getBoolean(R.bool.isTablet) ? 1 : 0;
        GridLayoutManager gridLayoutManager;
        // Portrait gives 1 column and landscape 2, plus one on tablets, so a tablet in landscape
        // gets 3 columns.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            gridLayoutManager = new GridLayoutManager(getActivity(), 1 + extraColumn);
        else
            gridLayoutManager = new GridLayoutManager(getActivity(), 2 + extraColumn);

        recyclerView.setLayoutManager(gridLayoutManager);
        // Item spacing and the shimmer grid take the same span count as the layout manager, so all
        // three follow the column choice above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getActivity(), 1, gridLayoutManager.getSpanCount());
        itemDecoration.setSpacing(24);
        itemDecoration.setBottomSpacing(8);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDemoChildCount(10);
        recyclerView.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.GRID);
        recyclerView.setDemoLayoutReference(R.layout.mock_item_movie);
        recyclerView.setGridChildCount(gridLayoutManager.getSpanCount());
        // The retry listener is the presenter's reload, so the presenter must already be injected
        // when this line runs.
        adapter = new ChartMovieListAdapter(this, presenter::reload);
        this.recyclerView.setAdapter(adapter);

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
        endlessScrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page the scroll listener asks for is forwarded to the presenter as its page
                // number.
                presenter.onScrolled(page);
            }
        };
        recyclerView.addOnScrollListener(endlessScrollListener);
        // Attached only after the adapter and scroll listener exist, since the view methods the
        // presenter calls use them.
        presenter.attach(this, chart, ((ActivityComponent) getActivity()));
        return view;
    }

    @Override
    public void hideProgress() {
        recyclerView.hideShimmerAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView.getLayoutManager() != null) {
            // The cast holds because onCreateView always sets a GridLayoutManager.
            int visible = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            List<Object> items = adapter.getItems();
            presenter.saveState(visible, items);
        }
        // Detaching before unbind stops presenter callbacks from reaching views that unbind is
        // about to clear.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onMovieClick(Movie movie, View thumbnail) {
        presenter.onMovieClicked(movie, thumbnail);
    }

    @Override
    public void showMovies(List<Movie> items) {
        androidx.transition.ChangeBounds changeBounds = new androidx.transition.ChangeBounds();
        ChangeTransform changeTransform = new ChangeTransform();
        TransitionSet transitionSet = new TransitionSet()
                .addTransition(changeBounds)
                .addTransition(changeTransform);
        transitionSet.setInterpolator(new AccelerateInterpolator(1f));
        transitionSet.setDuration(300);
        // Animates bounds and transforms inside the header's parent over 300 ms on an accelerating
        // curve while the new items are set.
        TransitionManager.beginDelayedTransition((ViewGroup) tvHeader.getParent(), transitionSet);

        adapter.setMovies(items);
    }

    @Override
    public void onStop() {
        // The callback is registered in onStart and removed here, so it is active only between those
        // two calls.
        NetworkUtils.unregisterNetworkCallback(getActivity(), networkCallback);
        super.onStop();
    }

    @Override
    public void showLoadingMore() {
        // Turns on the progress view in the last row while a further page loads.
        adapter.setLoadingMore(true);
    }

    @Override
    public void hideLoadingMore() {
        adapter.setLoadingMore(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        NetworkUtils.registerNetworkCallback(getActivity(), networkCallback);
    }

    @Override
    public void restoreState(int visible, List items, int currentPage) {
        // Each step is guarded because the adapter, list and scroll listener are created in
        // onCreateView and may not exist when this is called.
        if (adapter != null)
            adapter.setMovies(items);
        if (recyclerView != null)
            recyclerView.getLayoutManager().scrollToPosition(visible);
        if (endlessScrollListener != null)
            endlessScrollListener.setCurrentPage(currentPage);
    }

    @Override
    public void appendMovies(List<Movie> items) {
        adapter.appendMovies(items);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Only a later page's failure is shown here, so that page is asked for again.
        endlessScrollListener.pageFailed();
    }

}
