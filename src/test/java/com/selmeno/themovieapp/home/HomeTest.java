/*
 * Drives the home grid through HostActivity against a stub API server and movies stored in the
 * database. The grid lays out each section as a header row followed by four movie rows. Helpers
 * read the grid's adapter, bind rows on demand and map each header's text to the ids of its four
 * movies. The tests cover the error row and its retry, a returning network, header clicks that
 * open full lists, and how the adapter merges sections that arrive in any order or after an error.
 */
package com.selmeno.themovieapp.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListFragment;
import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.HomeSection;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.di.DatabaseModule;
import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import stubs.api.MovieApiServer;

public class HomeTest extends HostTestBase {

    /**
     * Returns null until the grid holds a HomeMoviesAdapter, as while the screen is still being
     * built.
     */
    private HomeMoviesAdapter adapter(HostActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        return grid.getAdapter() instanceof HomeMoviesAdapter ? (HomeMoviesAdapter) grid.getAdapter() : null;
    }

    /**
     * Gives -1 before the adapter exists, so a waitUntil on an exact count cannot pass early.
     */
    private int count(HostActivity activity) {
        return adapter(activity) == null ? -1 : adapter(activity).getItemCount();
    }

    /**
     * Creates and binds a holder itself rather than reading laid-out views, so rows far off screen
     * can still be inspected.
     */
    private RecyclerView.ViewHolder bound(HostActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder holder = adapter(activity)
                .createViewHolder(grid, adapter(activity).getItemViewType(position));
        adapter(activity).bindViewHolder(holder, position);
        return holder;
    }

    /** Section title -> ids of its four movies, as the grid binds them. */
    private Map<String, List<Long>> sections(HostActivity activity) {
        Map<String, List<Long>> sections = new HashMap<>();
        // Steps five at a time, with a header at 0, 5, 10 and 15 and its movies at the next four
        // positions; with 20 items this yields four sections.
        for (int header = 0; header < count(activity); header += 5) {
            List<Long> ids = new ArrayList<>();
            for (int i = 1; i <= 4; i++) {
                String name = ((HomeMoviesAdapter.MovieItemHolder) bound(activity, header + i))
                        .thumbnail.getTransitionName();
                // The id is whatever follows the last underscore of the thumbnail's transition
                // name, so a name ending in "_14" gives 14.
                ids.add(Long.parseLong(name.substring(name.lastIndexOf('_') + 1)));
            }
            sections.put(((TextView) bound(activity, header).itemView).getText().toString(), ids);
        }
        return sections;
    }

    private static Movie movie(long id, double voteAverage) {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = "Stored " + id;
        movie.voteAverage = voteAverage;
        return movie;
    }

    /** Movies 1-4 recently viewed (4 newest), 11-14 favorites (best rated first). */
    private static void storeMovies() throws Exception {
        // Runs on a separate thread with its own database instance, which it closes afterwards,
        // and blocks on get() until the inserts finish, so the rows exist before the activity
        // launches.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase db = new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication());
            for (int i = 1; i <= 4; i++) {
                // Viewed movie i has vote 5 and gets RecentlyViewed value 5 - i, so movie 1 gets 4
                // and movie 4 gets 1. Liked movie 10 + i has vote i, so 14 rates 4 and 11 rates 1.
                Movie seen = movie(i, 5), liked = movie(10 + i, i);
                db.movieDao().insertMovies(seen, liked);
                db.recentlyViewedDao().insertRecentlyViewed(new RecentlyViewed(5 - i, seen));
                db.favoriteDao().insertFavoritesReturningIds(new Favorite(i, liked));
            }
            db.close();
            return null;
        }).get();
    }

    /** Points the app at a free port where nothing answers until the test starts a server there. */
    private static int pointAppAtAClosedPort() throws Exception {
        // Port 0 asks the system for a free port. Closing the socket at the end of the block
        // leaves that port with no listener until MovieApiServer.start binds it.
        try (ServerSocket free = new ServerSocket(0)) {
            pointAppAt("http://127.0.0.1:" + free.getLocalPort() + "/");
            return free.getLocalPort();
        }
    }

    /** The first four ids of an API list, as the server answers it. */
    private static List<Long> firstIds(String path) throws Exception {
        // Reads the page straight from the stub server the app uses, so the expected ids follow
        // its data.
        JsonObject page = new Gson().fromJson(new InputStreamReader(
                new URL(server.baseUrl() + path).openStream()), JsonObject.class);
        List<Long> ids = new ArrayList<>();
        for (JsonElement movie : page.getAsJsonArray("results")) {
            // Keeps iterating past four entries but adds nothing more.
            if (ids.size() < 4) ids.add(movie.getAsJsonObject().get("id").getAsLong());
        }
        return ids;
    }

    @Test
    public void errorRowRetryLoadsTheFourSections() throws Exception {
        storeMovies();
        int port = pointAppAtAClosedPort();
        HostActivity activity = launch();
        // Nothing answers on that port: the grid is one error row.
        waitUntil(() -> count(activity) == 1 && adapter(activity).getItemViewType(0) == 99);

        // The server starts on the port the app was already pointed at, so the retry reaches it
        // without changing the app's settings.
        MovieApiServer api = MovieApiServer.start(port);
        try {
            RecyclerView grid = activity.findViewById(R.id.recyclerView);
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.retry).performClick();
            // Twenty items are four sections of five: two from the stored movies and two from the
            // API.
            waitUntil(() -> count(activity) == 20);
        } finally {
            api.stop();
        }

        Map<String, List<Long>> sections = sections(activity);
        // The expected orders follow the stored values: 1 through 4 by descending RecentlyViewed
        // value, and 14 down to 11 by descending vote average.
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L), sections.get(activity.getString(R.string.favorites)));
        assertEquals(Arrays.asList(14L, 13L, 12L, 11L), sections.get(activity.getString(R.string.popular_title)));
        // Compared as sets, so only which movies appear is checked, not their order.
        assertEquals(new HashSet<>(firstIds("movie/popular")),
                new HashSet<>(sections.get(activity.getString(R.string.top_rated_title))));
        assertEquals(new HashSet<>(firstIds("movie/upcoming")),
                new HashSet<>(sections.get(activity.getString(R.string.upcoming_title))));
    }

    @Test
    public void sectionHeaderOpensItsList() {
        HostActivity activity = launch();
        // Without stored movies only the two API sections load, giving ten items.
        waitUntil(() -> count(activity) == 10);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Sections come in the order they load; the upcoming one opens the newest movies chart.
        int header = ((TextView) bound(activity, 0).itemView).getText().toString()
                .equals(activity.getString(R.string.upcoming_title)) ? 0 : 5;
        // The header row must be laid out before it can be clicked, so the grid scrolls to it and
        // the test waits for its holder.
        grid.scrollToPosition(header);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(header) != null);
        grid.findViewHolderForAdapterPosition(header).itemView.performClick();

        waitUntil(() -> current(activity) instanceof ChartMovieListFragment);
        Fragment chart = current(activity);
        assertEquals(activity.getString(R.string.latest_movies),
                ((TextView) chart.getView().findViewById(R.id.tv_header)).getText().toString());

        // Ids 0 and 1 open the full lists behind the two stored sections.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ((HomeFragment) current(activity)).onSectionClick(0);
        waitUntil(() -> current(activity) instanceof RecentlyViewedFragment);
        // Popping synchronously brings back the home screen, so the cast to HomeFragment on the
        // next line holds.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ((HomeFragment) current(activity)).onSectionClick(1);
        waitUntil(() -> current(activity) instanceof FavoritesFragment);
    }

    @Test
    public void networkComingBackReloadsTheErrorRow() throws Exception {
        int port = pointAppAtAClosedPort();
        HostActivity activity = launch();
        waitUntil(() -> count(activity) == 1);

        MovieApiServer api = MovieApiServer.start(port);
        try {
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            // Robolectric's shadow exposes the network callbacks the app registered, and calling
            // onAvailable on each acts as the network coming back.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(null);
            }
            // The reload replaces the single error row with the two API sections.
            waitUntil(() -> count(activity) == 10);
        } finally {
            api.stop();
        }
    }

    @Test
    public void addItemsKeepsTheFiveItemGroups() {
        // Built with nulls, which addItems and showMessage get through in this test.
        HomeMoviesAdapter adapter = new HomeMoviesAdapter(null, null, false);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                events.add("inserted " + start);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                events.add("changed " + start);
            }
        });
        // The first delivery of a section id inserts five rows at the end: at 0 for section 0 and
        // at 5 for section 1.
        adapter.addItems(section(0));
        adapter.addItems(section(1));
        // Delivered again by an earlier refresh: it replaces its rows.
        adapter.addItems(section(0));
        // Sending section 0 again reports a change at 0 and keeps ten items rather than adding
        // five more.
        assertEquals(10, adapter.getItemCount());
        assertEquals(Arrays.asList("inserted 0", "inserted 5", "changed 0"), events);

        // A section that loads after an error leaves the error row alone.
        adapter.showMessage("offline");
        adapter.addItems(section(2));
        // showMessage leaves one row, and the later section adds nothing to it.
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Builds one delivery in the form addItems takes: a HomeSection header, then movies id * 10 +
     * 1 to id * 10 + 4, so section 1 holds 11 to 14.
     */
    private static ArrayList<Object> section(int id) {
        ArrayList<Object> items = new ArrayList<>();
        items.add(new HomeSection(id, "Section " + id));
        for (int i = 1; i <= 4; i++) items.add(movie(id * 10 + i, i));
        return items;
    }
}
