/*
 * Fragment that shows search results for one query: it receives the query and the first page of
 * movies through its arguments and shows them in a grid. Paging, clicks and closing are forwarded
 * to the injected SearchResultPresenter, and the fragment implements SearchResultView for the
 * presenter's callbacks. An EndlessScrollListener asks the presenter for the next page as the user
 * scrolls, and a second listener toggles a scroll indicator. When the view is destroyed, the first
 * visible position and the adapter's items are saved in the presenter, and the attach at the end
 * of onCreateView lets the presenter restore them for the same query.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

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
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.EndlessScrollListener;
import com.selmeno.themovieapp.common.views.GridSpacingItemDecoration;
import com.selmeno.themovieapp.common.views.ScrollDirectionListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends Fragment implements SearchResultView, SearchResultAdapter.MovieClickListener {

    /**
     * Must be set before onCreateView, which takes a method reference to it for the adapter and
     * attaches to it.
     */
    SearchResultPresenter presenter;
    Unbinder unbinder;
    /**
     * First page of results from the arguments; an empty list shows the no-results message
     * instead.
     */
    private ArrayList<Movie> movies;

    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindView(R.id.recyclerView)
    ShimmerRecyclerView recyclerView;
    @BindView(R.id.scrollIndicator)
    ImageView scrollIndicator;

    private EndlessScrollListener scrollListener;
    private String query;
    private SearchResultAdapter adapter;

    /**
     * onCreate reads back the list under "result" and the query under "query".
     */
    public static SearchResultFragment newInstance(String query, ArrayList<Movie> movies) {

        SearchResultFragment fragment = new SearchResultFragment();

        Bundle args = new Bundle();
        args.putSerializable("result", movies);
        args.putString("query", query);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showError(String s) {
        adapter.showMessage(s);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movies = (ArrayList<Movie>) getArguments().getSerializable("result");
        query = getArguments().getString("query");

        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvHeader.setText(String.format(getString(R.string.search_results_for), query));

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager manager;

        // Column count: 1 in portrait and 2 in landscape, plus one on tablets, so a tablet in
        // landscape gets 3.
        if (getActivity().getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            manager = new GridLayoutManager(getActivity(), 1 + (isTablet ? 1 : 0));
        } else {
            manager = new GridLayoutManager(getActivity(), 2 + (isTablet ? 1 : 0));
        }

        recyclerView.setLayoutManager(manager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(getActivity(), 1, manager.getSpanCount());
        itemDecoration.setSpacing(24);
        itemDecoration.setBottomSpacing(8);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        // Shimmer placeholder of 10 mock rows in a grid with the same column count, shown until
        // hideProgress.
        recyclerView.setDemoChildCount(10);
        recyclerView.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.GRID);
        recyclerView.setDemoLayoutReference(R.layout.mock_item_movie);
        recyclerView.setGridChildCount(manager.getSpanCount());
        // The error row's retry action closes the search through the presenter.
        adapter = new SearchResultAdapter(this, presenter::closeSearch);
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

        scrollListener = new EndlessScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView v) {
                // The page number from EndlessScrollListener is passed to the presenter as is.
                presenter.loadPage(page);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // The argument list is shown first, and the attach below may replace it with a saved list.
        if (movies.isEmpty()) {
            adapter.showMessage(getString(R.string.no_results));
        } else {
            adapter.setMovies(movies);
        }

        // Runs last because restoreState uses the adapter, the recycler and the scroll listener
        // created above.
        presenter.attach(this, query, (ActivityComponent) getActivity());
        return view;
    }

    @Override
    public void hideProgress() {
        recyclerView.hideShimmerAdapter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saved before detachView, so the presenter still gets the list, which holds movies and
        // any message row.
        if (recyclerView.getLayoutManager() != null) {
            int visible = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            List<Object> items = adapter.getItems();

            presenter.saveState(visible, items);
        }

        // The presenter is released from this view before the ButterKnife fields are cleared.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onMovieClick(Movie movie, View v) {
        presenter.openMovie(movie, v);
    }

    @Override
    public void showMovies(List<Movie> movies) {
        // Animates the header's parent with a 300 ms bounds change plus fade while the first page
        // replaces the current list.
        androidx.transition.ChangeBounds boundTransition = new androidx.transition.ChangeBounds();
        androidx.transition.Fade fade = new androidx.transition.Fade();
        TransitionSet transition =
                new TransitionSet().addTransition(boundTransition).addTransition(fade);
        transition.setInterpolator(new AccelerateInterpolator(1.f));
        transition.setDuration(300);
        TransitionManager.beginDelayedTransition((ViewGroup) tvHeader.getParent(), transition);
        adapter.setMovies(movies);

    }

    @Override
    public void showLoading() {
        adapter.setLoading(true);
    }

    @Override
    public void hideLoading() {
        adapter.setLoading(false);

    }

    @Override
    public void restoreState(int visiblePosition, List items, int page) {
        if (adapter != null)
            adapter.setMovies(items);
        if (recyclerView != null)
            recyclerView.getLayoutManager().scrollToPosition(visiblePosition);
        if (scrollListener != null)
            scrollListener.setCurrentPage(page);
    }

    @Override
    public void appendMovies(List<Movie> movies) {
        adapter.addMovies(movies);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Only a later page's failure is shown here, so that page is asked for again.
        scrollListener.pageFailed();
    }
}
