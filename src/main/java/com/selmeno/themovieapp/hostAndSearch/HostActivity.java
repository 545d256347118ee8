/*
 * Hosts every screen of the app in one activity and runs the search panel. Screens are fragments
 * that show swaps into container; show also closes the panel and pushes the previous screen onto
 * the back stack. The presenter calls back through the ActivityComponent and SearchView methods to
 * navigate and to fill the search panel. In the panel's field, empty text shows recent queries,
 * any other text searches, and the keyboard's search action saves the query, which leads to
 * openSearchResults adding it to recentQueries. The back key closes an open panel before it pops
 * screens.
 */
package com.selmeno.themovieapp.hostAndSearch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.charts.ChartsFragment;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListFragment;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.home.HomeFragment;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultFragment;
import com.selmeno.themovieapp.lists.CreateListDialog;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;
import com.selmeno.themovieapp.movieDetails.userlist.ListsDialogFragment;
import com.selmeno.themovieapp.personDetails.PersonDetailsFragment;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedFragment;
import com.selmeno.themovieapp.userLists.UserListsFragment;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: screens go into container on the front sheet, which slides down over the backdrop
 * showing either the menu of screens or the search panel. Recent queries live as long as the
 * activity.
 */
public class HostActivity extends AppCompatActivity
        implements ActivityComponent, SearchView, SuggestionAdapter.MovieSelectionListener {

    Toolbar toolbar;
    AppBarLayout appBar;
    ViewGroup frontSheet;
    LinearLayout backdropHolder;
    FrameLayout container;

    SearchPresenter presenter;
    SearchPanelToggle toggle;

    private Unbinder unbinder;
    private SuggestionAdapter suggestionAdapter;
    private RecentQueryAdapter recentQueryAdapter;
    /**
     * Newest first, without duplicates. getRecentQueries hands the presenter the list itself, not
     * a copy.
     */
    private final List<String> recentQueries = new ArrayList<>();
    /**
     * These two menu entries are kept so that showFavoriteState and showRecentlyViewedState can
     * hide them.
     */
    private View menuFavorites;
    private View menuRecentlyViewed;
    private EditText searchField;
    private View searchProgress;
    private TextView searchMessage;
    private RecyclerView searchList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        unbinder = ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        // Both panel views are inflated with attachToRoot false, so they are not yet children of
        // backdropHolder. SearchPanelToggle receives them together with the holder and the icons
        // for its open and closed states.
        LayoutInflater inflater = getLayoutInflater();
        View menuView = inflater.inflate(R.layout.view_backdrop_menu, backdropHolder, false);
        View searchView = inflater.inflate(R.layout.view_backdrop_search, backdropHolder, false);
        ImageView navIcon = findViewById(R.id.nav_icon);
        toggle = new SearchPanelToggle(this, navIcon, frontSheet, backdropHolder, menuView, searchView,
                new DecelerateInterpolator(), ContextCompat.getDrawable(this, R.drawable.ic_backdrop_menu),
                ContextCompat.getDrawable(this, R.drawable.ic_backdrop_close));
        navIcon.setOnClickListener(toggle);
        toolbar.inflateMenu(R.menu.menu_host);
        // Any item of the toolbar menu opens the panel. openSearchPanel returns true, so the click
        // counts as handled.
        toolbar.setOnMenuItemClickListener(item -> openSearchPanel());

        // Each menu entry creates a new fragment on every tap, and show puts the previous screen
        // on the back stack. Tapping Home twice therefore leaves two Home screens to go back
        // through.
        menuView.findViewById(R.id.menu_home).setOnClickListener(v -> show(new HomeFragment(), null));
        menuView.findViewById(R.id.menu_charts).setOnClickListener(v -> show(new ChartsFragment(), null));
        menuFavorites = menuView.findViewById(R.id.menu_favorites);
        menuFavorites.setOnClickListener(v -> show(new FavoritesFragment(), null));
        menuView.findViewById(R.id.menu_user_lists)
                .setOnClickListener(v -> show(new UserListsFragment(), null));
        menuRecentlyViewed = menuView.findViewById(R.id.menu_recently_viewed);
        menuRecentlyViewed.setOnClickListener(v -> show(new RecentlyViewedFragment(), null));

        searchField = searchView.findViewById(R.id.search_query);
        searchProgress = searchView.findViewById(R.id.search_progress);
        searchMessage = searchView.findViewById(R.id.search_message);
        searchList = searchView.findViewById(R.id.search_list);
        // The panel's back and clear buttons go through the presenter, which calls goBack or
        // clearQuery here only while a component is attached.
        searchView.findViewById(R.id.search_back).setOnClickListener(v -> presenter.goBack());
        searchView.findViewById(R.id.search_clear).setOnClickListener(v -> presenter.clearQuery());
        suggestionAdapter = new SuggestionAdapter(this);
        // Recent queries are shown first. showHistory and showSuggestions swap the list's adapter
        // later.
        recentQueryAdapter = new RecentQueryAdapter();
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setAdapter(recentQueryAdapter);
        // This watcher also fires for text set in code, so clearQuery and a tap on a recent query
        // go through it as well.
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field lists the recent queries; any text looks for suggestions.
                if (s.length() == 0) {
                    presenter.showHistory();
                } else {
                    presenter.showSuggestions();
                    presenter.search(s.toString());
                }
            }
        });
        // Returning false for any other action leaves it to the default handling. The search
        // action saves the query and consumes the event.
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            presenter.saveQuery(searchField.getText().toString());
            return true;
        });

        // presenter must be set by this point, since attachView and the listeners above call it.
        // attachView also starts watching the favorites and recently viewed flags.
        presenter.attachView(this, this);
        // On recreation the fragment manager restores the previous screens, so Home is added only
        // on first creation. It is not added to the back stack, so pressing back from Home leaves
        // the activity.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's chart and flag subscriptions, so their callbacks stop reaching
        // this activity.
        presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        if (toggle.isOpen()) {
            toggle.toggle();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * presenter.openSearch reads recentQueries at this moment to start its chart load. Returning
     * true marks the toolbar item click as handled.
     */
    private boolean openSearchPanel() {
        toggle.open();
        presenter.openSearch();
        searchField.requestFocus();
        return true;
    }

    /**
     * Closes the panel and replaces the screen in container, keeping the previous one on the back
     * stack. A shared view carries its transition name over to the new screen.
     */
    private void show(Fragment fragment, Object sharedView) {
        if (toggle.isOpen()) toggle.toggle();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a View can be a shared element. A null or any other object just skips the
        // transition.
        if (sharedView instanceof View) {
            View view = (View) sharedView;
            transaction.addSharedElement(view, ViewCompat.getTransitionName(view));
        }
        transaction.replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void openMovie(Movie movie, Object sharedView) {
        show(MovieDetailsFragment.newInstance(movie), sharedView);
    }

    @Override
    public void openPerson(Person person, Object sharedView) {
        show(PersonDetailsFragment.newInstance(person), sharedView);
    }

    @Override
    public void openChart(Chart chart) {
        show(ChartMovieListFragment.newInstance(chart), null);
    }

    @Override
    public void openRecentlyViewed() {
        show(new RecentlyViewedFragment(), null);
    }

    @Override
    public void openFavorites() {
        show(new FavoritesFragment(), null);
    }

    @Override
    public void openUserList(UserList userList) {
        show(UserMovieListFragment.newInstance(userList), null);
    }

    @Override
    public void openSearchResults(String query, List<Movie> movies) {
        // The newest query comes first, once.
        recentQueries.remove(query);
        // After the remove, for ["b", "a"] and query "a" the list becomes ["a", "b"]. The remove
        // does nothing when the query is new.
        recentQueries.add(0, query);
        // The results are copied, so later changes to movies do not reach the new screen.
        show(SearchResultFragment.newInstance(query, new ArrayList<>(movies)), null);
    }

    @Override
    public void updateUserLists(ArrayList<UserList> userLists, long movieId) {
        // The dialog is shown over the current screen and is not placed in container or on the
        // back stack.
        ListsDialogFragment.newInstance(movieId, userLists).show(getSupportFragmentManager(), "lists");
    }

    @Override
    public void onListsSaved(long movieId) {
        CreateListDialog.newInstance(movieId).show(getSupportFragmentManager(), "createList");
    }

    @Override
    public void showHistory() {
        searchMessage.setVisibility(View.GONE);
        // Setting the adapter again rebinds every row from recentQueries, which picks up queries
        // added since the list was last shown.
        searchList.setAdapter(recentQueryAdapter);
    }

    @Override
    public void showSuggestions() {
        searchList.setAdapter(suggestionAdapter);
    }

    @Override
    public void clearQuery() {
        // Emptying the field fires the text watcher, which calls presenter.showHistory, so the
        // panel goes back to recent queries.
        searchField.setText("");
        suggestionAdapter.clearItems();
    }

    /**
     * Closes the panel when it is open, else leaves the current screen (the results' retry row).
     */
    @Override
    public void closeSearch() {
        if (toggle.isOpen()) {
            toggle.toggle();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void goBack() {
        // Same path as the back key: an open panel closes, otherwise the default back handling
        // pops a screen or finishes the activity.
        onBackPressed();
    }

    /**
     * Fed by the recently viewed flag.
     */
    @Override
    public void showRecentlyViewedState(boolean state) {
        menuRecentlyViewed.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * Fed by the favorites flag.
     */
    @Override
    public void showFavoriteState(boolean state) {
        menuFavorites.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public List<String> getRecentQueries() {
        // Returns the live list, so changes made by openSearchResults show through to whoever
        // holds it.
        return recentQueries;
    }

    @Override
    public void showSearchResults(List<Movie> movies) {
        searchMessage.setVisibility(View.GONE);
        suggestionAdapter.setMovies(movies);
    }

    @Override
    public void showQueryTooShort() {
        suggestionAdapter.clearItems();
        // Old suggestions are cleared so they do not stay under the message.
        showMessage(getString(R.string.query_too_short));
    }

    @Override
    public void showLoading() {
        searchProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        searchProgress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        searchMessage.setText(message);
        searchMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMovieSelected(Movie m) {
        // The presenter opens the movie with no shared view, so no transition runs.
        presenter.openMovie(m);
    }

    /**
     * Lists the recent queries; a tap puts one back into the search field.
     */
    private class RecentQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * ViewHolder is abstract, so an empty anonymous subclass is used.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = getLayoutInflater().inflate(R.layout.item_recent_query, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row's root view must be a TextView for this cast. Setting the field's text fires
            // its watcher, which searches for that query.
            String query = recentQueries.get(position);
            ((TextView) holder.itemView).setText(query);
            holder.itemView.setOnClickListener(v -> searchField.setText(query));
        }

        @Override
        public int getItemCount() {
            return recentQueries.size();
        }
    }
}
