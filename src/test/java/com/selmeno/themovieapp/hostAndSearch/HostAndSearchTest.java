/*
 * Launches HostActivity in each test and drives its toolbar, backdrop toggle and search panel.
 * Movies are stored by opening their details, and the database is read with count queries.
 * Screens, suggestions and result pages all load asynchronously, so the tests wait on the current
 * fragment and on list holders before touching views. pointAppAt first sends the app to a port
 * where nothing listens when a failure is wanted.
 */
package com.selmeno.themovieapp.hostAndSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultFragment;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;

import org.junit.Test;

/**
 * The backdrop menu, the search panel, submitting a search and its results, through HostActivity.
 */
public class HostAndSearchTest extends HostTestBase {

    /**
     * Set by each test from launch(); the helpers below read it.
     */
    private HostActivity activity;

    /** Opens a movie's details as a list hands it over, which stores it as recently viewed. */
    private void view(long id, String title) {
        activity.openMovie(movie(id, title, null), null);
        // Waiting for the RecentlyViewed row makes sure the movie is stored, which the menu and
        // suggestion checks rely on.
        waitUntil(() -> count("SELECT COUNT(*) FROM RecentlyViewed WHERE movieId = " + id) == 1);
    }

    private EditText openSearch() {
        // Fires the toolbar's search item as a tap would; the panel must be open right after, with
        // no waiting.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(activity.toggle.isOpen());
        return activity.findViewById(R.id.search_query);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private void submit(String query) {
        EditText field = openSearch();
        field.setText(query);
        // IME_ACTION_SEARCH acts as the keyboard's search key. The wait includes getView so
        // callers can read the results screen's views.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> current(activity) instanceof SearchResultFragment && current(activity).getView() != null);
    }

    @Test
    public void menuShowsEntriesWhileThereAreAnyAndOpensAScreen() {
        activity = launch();
        activity.findViewById(R.id.nav_icon).performClick();
        View favorites = activity.findViewById(R.id.menu_favorites);
        View recent = activity.findViewById(R.id.menu_recently_viewed);
        // With nothing stored yet, both entries are hidden.
        waitUntil(() -> favorites.getVisibility() == View.GONE && recent.getVisibility() == View.GONE);

        view(101, "The Long Harbor");
        // The favorite click waits until the movie row is stored.
        waitUntil(() -> count("SELECT COUNT(*) FROM Movie WHERE id = 101") == 1);
        View favorite = current(activity).getView().findViewById(R.id.btn_favorite);
        favorite.performClick();
        // One favorite plus the viewed movie shows both entries. The second click removes the
        // favorite and hides its entry, and the third brings it back.
        waitUntil(() -> favorites.getVisibility() == View.VISIBLE && recent.getVisibility() == View.VISIBLE);
        favorite.performClick();
        waitUntil(() -> favorites.getVisibility() == View.GONE);
        favorite.performClick();
        waitUntil(() -> favorites.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.nav_icon).performClick();
        assertTrue(activity.toggle.isOpen());
        // Choosing an entry opens its screen and closes the backdrop.
        favorites.performClick();
        waitUntil(() -> current(activity) instanceof FavoritesFragment);
        assertFalse(activity.toggle.isOpen());
    }

    @Test
    public void screensLeftOrMadeAgainBeforeTheirGridIsSetUpAreSetUpOnce() {
        activity = launch();
        // charts and favorites set their grids up 300 ms after their views are made
        menuEntry(activity, R.id.menu_charts).performClick();
        // Each executePendingTransactions commits the navigation at once, so every screen's view
        // is made before the delayed grid setup of the one before it has run.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.openFavorites();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.openRecentlyViewed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Back returns to favorites, whose view is made a second time.
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (int i = 0; i < 5; i++) advanced();
        assertTrue(current(activity) instanceof FavoritesFragment);
        // A single item decoration shows the favorites grid was set up once, even though its view
        // was made twice and the first was left early.
        assertEquals(1, list(R.id.recyclerView).getItemDecorationCount());
    }

    @Test
    public void suggestionsListStoredMoviesBestMatchFirstAndShortQueriesAreRefused() {
        activity = launch();
        view(101, "The Long Harbor");
        view(102, "Harbor Lights");
        view(104, "Glass Orchard");
        view(901, "Room 1001");
        view(902, "100% Wolf");
        EditText field = openSearch();
        // opening the search refreshes the stored charts in the background
        waitUntil(() -> count("SELECT COUNT(*) FROM Chart WHERE backDropPath IS NOT NULL") > 0);
        TextView message = activity.findViewById(R.id.search_message);
        // "ha" has two characters, which the panel refuses with its message instead of searching.
        field.setText("ha");
        assertEquals(activity.getString(R.string.query_too_short), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());

        RecyclerView suggestions = list(R.id.search_list);
        // "%" is a wildcard to the stored search: a title without the query itself comes after one with it
        field.setText("100%");
        // Waiting for position 1 makes sure both matches are bound before they are read.
        waitUntil(() -> suggestions.findViewHolderForAdapterPosition(1) != null);
        assertEquals("100% Wolf", title(suggestions, 0));
        assertEquals("Room 1001", title(suggestions, 1));

        field.setText("harbor");
        // The wait also checks the second row, so rows left from the "100%" query are gone before
        // the rows are read.
        waitUntil(() -> suggestions.findViewHolderForAdapterPosition(1) != null
                && title(suggestions, 1).contains("Harbor"));
        View best = suggestions.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Harbor Lights", ((TextView) best.findViewById(R.id.title)).getText().toString());
        // A suggestion opens the movie's details and closes the panel.
        best.performClick();
        waitUntil(() -> current(activity) instanceof MovieDetailsFragment);
        assertFalse(activity.toggle.isOpen());
    }

    @Test
    public void submittingOpensTheResultsAndKeepsTheQuery() {
        activity = launch();
        submit("harbor");
        TextView header = current(activity).getView().findViewById(R.id.tvHeader);
        // The header formats search_results_for with the submitted query, and it shows before the
        // list fills in.
        assertEquals(activity.getString(R.string.search_results_for, "harbor"), header.getText().toString());
        waitUntil(() -> list(R.id.recyclerView).getAdapter().getItemCount() == 3);

        // clearing the field lists the recent queries; back closes the panel
        openSearch();
        activity.findViewById(R.id.search_clear).performClick();
        RecyclerView history = list(R.id.search_list);
        waitUntil(() -> history.findViewHolderForAdapterPosition(0) != null);
        // The history holds exactly the one query that was submitted.
        assertEquals(1, history.getAdapter().getItemCount());
        TextView recent = (TextView) history.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("harbor", recent.getText().toString());
        activity.findViewById(R.id.search_back).performClick();
        assertFalse(activity.toggle.isOpen());
    }

    @Test
    public void aFailedSubmitShowsItsMessage() {
        // nothing listens on port 1
        pointAppAt("http://127.0.0.1:1/");
        activity = launch();
        EditText field = openSearch();
        field.setText("harbor");
        // the stored suggestions come first; arriving later they would hide the message
        boolean[] suggested = {false};
        // Records the suggestion adapter's first onChanged. The one-element array lets the
        // anonymous class set a flag that the lambda below reads.
        list(R.id.search_list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                suggested[0] = true;
            }
        });
        waitUntil(() -> suggested[0]);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TextView message = activity.findViewById(R.id.search_message);
        // After the failure the message has text, the progress indicator is gone, and the panel
        // stays open for another try.
        waitUntil(() -> message.getVisibility() == View.VISIBLE && message.length() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.search_progress).getVisibility());
        assertTrue(activity.toggle.isOpen());
    }

    @Test
    public void resultsLoadMorePagesOnScrollOpenDetailsAndResumeAfterTheLastPage() {
        activity = launch();
        submit("e");
        RecyclerView results = list(R.id.recyclerView);
        // The first page holds twenty results; scrolling to the bottom loads the next page, which
        // brings three more.
        waitUntil(() -> results.getAdapter().getItemCount() == 20);
        results.scrollBy(0, 100000);
        waitUntil(() -> results.getAdapter().getItemCount() == 23);

        results.scrollToPosition(22);
        waitUntil(() -> results.findViewHolderForAdapterPosition(22) != null);
        // Opens the last row's details; going back then recreates the results screen.
        results.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.item).performClick();
        waitUntil(() -> current(activity) instanceof MovieDetailsFragment);
        activity.onBackPressed();
        waitUntil(() -> current(activity) instanceof SearchResultFragment && current(activity).getView() != null);
        // The restored 23 rows hold pages 0 and 1; scrolling on asks for page 2, which is empty.
        RecyclerView restored = list(R.id.recyclerView);
        waitUntil(() -> restored.getAdapter().getItemCount() == 23);
        // Scrolling up and then down again triggers the load for the next page.
        restored.scrollBy(0, -100000);
        restored.scrollBy(0, 100000);
        // Caps the wait at fifty passes, because the expected outcome is that the count never
        // changes.
        int[] idles = {0};
        waitUntil(() -> ++idles[0] > 50 || restored.getAdapter().getItemCount() != 23);
        assertEquals(23, restored.getAdapter().getItemCount());
    }
}
