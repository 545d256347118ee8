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
import androidx.transition.a0;
import androidx.transition.y;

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

/**
 * Shows the results of one query. The first page arrives through the arguments; later pages and
 * errors come from the presenter.
 */
public class SearchResultFragment extends Fragment implements SearchResultView, SearchResultAdapter.MovieClickListener {

    SearchResultPresenter presenter;
    Unbinder unbinder;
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
     * M0 reads back the list under "result" and the query under "query".
     */
    public static SearchResultFragment newInstance(String query, ArrayList<Movie> movies) {

        SearchResultFragment fragment = new SearchResultFragment();

        Bundle args = new Bundle();
        args.putSerializable("result", movies);
        args.putString("query", query);

        fragment.T1(args);

        return fragment;
    }

    @Override
    public void showError(String s) {
        adapter.showMessage(s);
    }

    @Override
    public void M0(Bundle savedInstanceState) {
        super.M0(savedInstanceState);
        movies = (ArrayList<Movie>) W().getSerializable("result");
        query = W().getString("query");

        ((App) M().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        View view = inflater.inflate(2131492913, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvHeader.setText(String.format(s0(2131823367), query));

        // Portrait uses 1 column and landscape uses 2, plus one more when the boolean resource is
        // true. For example, landscape with the flag set gives 3 columns.
        boolean isLandscape = m0().getBoolean(2130968579);
        GridLayoutManager manager;

        if (M().getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            manager = new GridLayoutManager(M(), 1 + (isLandscape ? 1 : 0));
        } else {
            manager = new GridLayoutManager(M(), 2 + (isLandscape ? 1 : 0));
        }

        recyclerView.setLayoutManager(manager);
        // The spacing and the placeholder grid use the manager's span count, so the placeholders
        // match the real layout.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(M(), 1, manager.Z2());
        itemDecoration.setSpacing(24);
        itemDecoration.setBottomSpacing(8);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDemoChildCount(10);
        recyclerView.setDemoLayoutManager(ShimmerRecyclerView.e_2.GRID);
        recyclerView.setDemoLayoutReference(2131492935);
        recyclerView.setGridChildCount(manager.Z2());
        // Retry on the message row closes the search.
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
                presenter.loadPage(page);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        // An empty first result shows the message row instead of a blank list.
        if (movies.isEmpty()) {
            adapter.showMessage(s0(2131823354));
        } else {
            adapter.setMovies(movies);
        }

        // Attaching comes last because the presenter may call restoreState at once, which needs
        // the adapter, list and scroll listener.
        presenter.attach(this, query, (ActivityComponent) M());
        return view;
    }

    @Override
    public void hideProgress() {
        recyclerView.d();
    }

    /**
     * Saves state, detaches the presenter, then unbinds. Unbinding first would leave presenter
     * callbacks hitting cleared views.
     */
    @Override
    public void T0() {
        super.T0();
        if (recyclerView.getLayoutManager() != null) {
            int visible = ((GridLayoutManager) recyclerView.getLayoutManager()).a2();
            // This is the adapter's own list, not a copy, so the saved state shares it.
            List<Object> items = adapter.getItems();

            presenter.saveState(visible, items);
        }

        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onMovieClick(Movie movie, View v) {
        presenter.openMovie(movie, v);
    }

    @Override
    public void showMovies(List<Movie> movies) {
        androidx.transition.d_2 boundTransition = new androidx.transition.d_2();
        androidx.transition.g_2 fade = new androidx.transition.g_2();
        a0 transition =
                new a0().j0(boundTransition).j0(fade);
        transition.b0(new AccelerateInterpolator(1.f));
        transition.Z(300);
        // The transition starts on the header's parent before the list is swapped, so the change
        // animates over 300 ms.
        y.a((ViewGroup) tvHeader.getParent(), transition);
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

    /**
     * Each view may be null here when no view is bound, so each use is checked.
     */
    @Override
    public void restoreState(int visiblePosition, List items, int page) {
        if (adapter != null)
            adapter.setMovies(items);
        if (recyclerView != null)
            recyclerView.getLayoutManager().x1(visiblePosition);
        if (scrollListener != null)
            scrollListener.setCurrentPage(page);
    }

    @Override
    public void appendMovies(List<Movie> movies) {
        adapter.addMovies(movies);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(M(), message, Toast.LENGTH_LONG).show();
    }
}
