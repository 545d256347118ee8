/*
 * Checks the rules the app's DAOs keep on the real database file that DatabaseModule opens. Stored
 * rows survive a close and reopen. Favorites and recently viewed come back ordered and limited.
 * Charts can be inserted with either ignore or replace behavior. User lists track membership,
 * removal and copies. Each body goes through onWorker on a single worker thread, and its failure
 * is rethrown on the test thread. tearDown closes the last database opened and stops the worker.
 */
package com.selmeno.themovieapp.common.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.room.EmptyResultSetException;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.GenresItem;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;
import com.selmeno.themovieapp.di.DatabaseModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The database as DatabaseModule opens it, used through the DAOs AppDatabase hands out. Room
 * refuses the main thread, so each body runs on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {

    /**
     * A single thread, so bodies run one at a time and in order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The database opened last; tearDown closes it, while an instance replaced by a later open
     * must be closed by the body itself.
     */
    private AppDatabase db;

    private interface Body {
        void run() throws Exception;
    }

    /**
     * get() blocks until the body ends; a failed assertion or exception inside arrives wrapped in
     * ExecutionException and is unwrapped, so JUnit reports the original throwable.
     */
    private void onWorker(Body body) throws Throwable {
        try {
            worker.submit(() -> {
                // Returning null makes the lambda a Callable, which may throw the checked
                // exceptions that Body allows.
                body.run();
                return null;
            }).get();
        } catch (ExecutionException e) {
            throw e.getCause();
        }
    }

    private AppDatabase open() {
        // Every call opens a new instance on the same file, which is how reopening is tested.
        db = new DatabaseModule().provideAppDatabase(RuntimeEnvironment.getApplication());
        return db;
    }

    @After
    public void tearDown() {
        // Null when the body never opened a database.
        if (db != null) db.close();
        worker.shutdownNow();
    }

    private static Movie movie(long id, String title, double voteAverage) {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = title;
        movie.voteAverage = voteAverage;
        return movie;
    }

    private static List<String> titles(List<Movie> movies) {
        List<String> titles = new ArrayList<>();
        for (Movie movie : movies) titles.add(movie.title);
        return titles;
    }

    // What the user stored is still there after the database is closed and opened again.
    @Test
    public void storedDataSurvivesReopening() throws Throwable {
        onWorker(() -> {
            AppDatabase first = open();
            Movie movie = movie(7, "Alien", 8.1);
            GenresItem genre = new GenresItem();
            genre.name = "Horror";
            // The genre list is stored with the movie and must come back through the user list
            // query below.
            movie.genres = Collections.singletonList(genre);
            first.movieDao().insertMovies(movie);
            first.favoriteDao().insertFavoritesReturningIds(new Favorite(100, movie));
            first.recentlyViewedDao().insertRecentlyViewed(new RecentlyViewed(200, movie));
            first.chartDao().insertOrReplaceChart(new Chart(27, "Horror"));
            long listId = first.userListDao().insertUserList(new UserList("Watch later"));
            first.userListDao().insertUserListItem(new UserListItem(listId, movie.id));
            // Closing before opening again makes the second instance read what was written to the
            // file.
            first.close();

            AppDatabase second = open();
            assertEquals("Alien", second.favoriteDao().getFavoriteMovies().blockingGet().get(0).title);
            // 4 caps the number of rows returned.
            assertEquals("Alien", second.recentlyViewedDao().getRecentlyViewedMovies(4).blockingGet().get(0).title);
            assertEquals("Horror", second.chartDao().findChartById(27).blockingGet().name);
            UserList list = second.userListDao().loadAllUserLists().blockingGet().get(0);
            assertEquals("Watch later", list.name);
            Movie stored = second.userListDao().observeMoviesInList(list.id).blockingGet().get(0);
            assertEquals("Horror", stored.genres.get(0).name);
        });
    }

    @Test
    public void favoritesAndRecentlyViewed() throws Throwable {
        onWorker(() -> {
            AppDatabase db = open();
            // Vote averages: A 5, B 9, C 7, D 6, E 4.
            Movie a = movie(1, "A", 5), b = movie(2, "B", 9), c = movie(3, "C", 7);
            Movie d = movie(4, "D", 6), e = movie(5, "E", 4);
            db.movieDao().insertMovies(a, b, c, d, e);

            // favorites: newest first on their screen, best rated first on home, removed by movie
            db.favoriteDao().insertFavoritesReturningIds(new Favorite(10, a), new Favorite(30, b), new Favorite(20, c));
            assertEquals(List.of("B", "C", "A"), titles(db.favoriteDao().getFavoriteMovies().blockingGet()));
            // A page of 2 holds the best rated: B at 9, then C at 7.
            assertEquals(List.of("B", "C"), titles(db.favoriteDao().getFavoriteMoviesPage(2).blockingGet()));
            db.movieDao().insertMovies(b); // the details screen saves its movie again on each visit
            // Saving the movie again keeps its favorite row.
            assertTrue(db.favoriteDao().isFavorite(2).blockingGet());
            // Built with 0 instead of the stored 30, and still B's favorite is gone afterwards.
            db.favoriteDao().deleteFavorites(new Favorite(0L, b));
            assertFalse(db.favoriteDao().isFavorite(2).blockingGet());
            assertEquals(List.of("C", "A"), titles(db.favoriteDao().getFavoriteMovies().blockingGet()));

            // recently viewed: newest first, limited, one row per movie
            long time = 0;
            for (Movie m : new Movie[]{a, b, c, d, e}) {
                // Times 1 to 5 go to A through E; A is viewed again at time 6.
                db.recentlyViewedDao().insertRecentlyViewed(new RecentlyViewed(++time, m));
            }
            db.recentlyViewedDao().insertRecentlyViewed(new RecentlyViewed(++time, a));
            // A at time 6 leads, then E at 5, D at 4 and C at 3, and A appears only once.
            assertEquals(List.of("A", "E", "D", "C"), titles(db.recentlyViewedDao().getRecentlyViewedMovies(4).blockingGet()));
            // Ten rows are allowed and five come back, one for each of the five movies, although
            // there were six views.
            assertEquals(5, db.recentlyViewedDao().getRecentlyViewedMovies(10).blockingGet().size());
        });
    }

    @Test
    public void chartsInsertOrIgnoreAndInsertOrReplace() throws Throwable {
        onWorker(() -> {
            ChartDao charts = open().chartDao();
            try {
                // A missing row makes the Single fail instead of emitting; blockingGet rethrows
                // that as EmptyResultSetException.
                charts.findChartById(1).blockingGet();
                fail("a missing chart must raise EmptyResultSetException");
            } catch (EmptyResultSetException expected) {
            }
            charts.insertOrIgnoreChart(new Chart(1, "Newest"));
            // The same id again: the ignore insert keeps the name "Newest".
            charts.insertOrIgnoreChart(new Chart(1, "Other"));
            assertEquals("Newest", charts.findChartById(1).blockingGet().name);
            Chart filled = new Chart(1, "Newest");
            filled.backDropPath = "/b.jpg";
            // The replace insert overwrites the row for id 1, including its backdrop.
            charts.insertOrReplaceChart(filled);
            assertEquals("/b.jpg", charts.findChartById(1).blockingGet().backDropPath);
            // Still one row after three inserts with id 1.
            assertEquals(1, charts.getAllCharts().blockingFirst().size());
        });
    }

    @Test
    public void userListsMembershipAndCopy() throws Throwable {
        onWorker(() -> {
            AppDatabase db = open();
            UserListDao lists = db.userListDao();
            db.movieDao().insertMovies(movie(1, "A", 5), movie(2, "B", 6));
            // False while the table is empty.
            assertFalse(lists.observeHasUserLists().blockingGet());
            Long[] ids = lists.insertUserLists(new UserList("Seen"), new UserList("Wanted"));
            // Each insert gets its own generated id.
            assertTrue(ids[0] != ids[1].longValue());
            assertTrue(lists.observeHasUserLists().blockingGet());

            lists.insertUserListItem(new UserListItem(ids[0], 1));
            lists.insertUserListItem(new UserListItem(ids[0], 2));
            // The second insert of movie 2 doesn't throw, and a single delete below is enough to
            // remove it.
            lists.insertUserListItem(new UserListItem(ids[0], 2));
            assertTrue(lists.isMovieInList(ids[0], 2));
            assertFalse(lists.isMovieInList(ids[1], 2));
            lists.deleteUserListItem(new UserListItem(ids[0], 2));
            assertFalse(lists.isMovieInList(ids[0], 2));
            assertTrue(lists.isMovieInList(ids[0], 1));

            UserList seen = new UserList("Seen");
            seen.id = ids[0];
            // B was removed, so the copy holds only A; the original keeps A, and the copy makes a
            // third list.
            long copyId = lists.copyUserList(seen);
            assertEquals(List.of("A"), titles(lists.observeMoviesInList(copyId).blockingGet()));
            assertEquals(List.of("A"), titles(lists.observeMoviesInList(ids[0]).blockingGet()));
            assertEquals(3, lists.loadAllUserLists().blockingGet().size());
        });
    }
}
