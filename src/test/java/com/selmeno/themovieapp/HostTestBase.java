/*
 * Base for tests that drive the app through HostActivity under Robolectric. Before each test it
 * makes sure one API replacement server is running and writes its URL into the app's settings, so
 * API clients built afterwards talk to it. Helpers then launch the activity, poll the main looper
 * with a time limit, open the backdrop menu, read list rows and build movies. They also reach the
 * app's own database file, through Room for writes and through plain SQLite for counts.
 */
package com.selmeno.themovieapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.api.MovieApiServer;

/** Tests through the app: the API replacement runs on 127.0.0.1 and the app's "api_url" setting points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    /**
     * Static, so one server is shared by every subclass in the JVM; it is started once and never
     * stopped here.
     */
    protected static MovieApiServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system choose a free port; baseUrl reports the one taken.
            server = MovieApiServer.start(0);
        }
        // Written again before every test, because Robolectric gives each test a fresh application
        // with empty preferences.
        pointAppAt(server.baseUrl());
    }

    /** Sets the app's "api_url" setting; the API clients made after this use it. */
    protected static void pointAppAt(String baseUrl) {
        // commit writes synchronously, so a client created right after this call already reads the
        // new URL.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", baseUrl).commit();
    }

    protected HostActivity launch() {
        // setup drives the activity through create, start, resume and visible, so its views are
        // laid out when this returns.
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Idles the main looper until the condition holds; fails after about 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep each make the 10 s limit. Idling runs the posted
        // main-thread work, and the sleep gives io threads and the server time to answer.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    protected static Fragment current(HostActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** An entry of the backdrop menu, which the navigation icon opens. */
    protected static View menuEntry(HostActivity activity, int entry) {
        activity.findViewById(R.id.nav_icon).performClick();
        // The menu opens with an animation, so 100 ms are let pass before its entries are looked
        // up.
        advanced();
        return activity.findViewById(entry);
    }

    /** Lets time pass for delayed posts and animations. */
    protected static boolean advanced() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Always true, so a call inside a condition never decides its outcome.
        return true;
    }

    protected static String title(RecyclerView list, int position) {
        // The row must be laid out; for a position that is off screen,
        // findViewHolderForAdapterPosition returns null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title))
                .getText().toString();
    }

    protected static Movie movie(long id, String title, String releaseDate) {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = title;
        movie.releaseDate = releaseDate;
        return movie;
    }

    /** The file the app's DatabaseModule opens; main-thread access is for the test's own writes. */
    protected static AppDatabase database() {
        // Each call builds a new Room instance on that same file name, so the test's rows land
        // where the app reads them.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "movieDatabase")
                .allowMainThreadQueries().build();
    }

    /** The first column of the query's first row, read straight from the app's database file. */
    protected static long count(String sql) {
        // Plain SQLite, read-only and closed after every call, so no connection stays open between
        // queries.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("movieDatabase").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            // With no row, moveToFirst returns false and getLong throws, so the query must always
            // yield a row, as a COUNT does.
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            db.close();
        }
    }
}
