/*
 * Seeds two favorite movies straight into the database, opens the favorites screen from the host
 * menu and checks its order and the heart that removes an entry. A second test drops the Favorite
 * table so the screen's load fails and the error reaches a toast. Both drive HostActivity and wait
 * with waitUntil for the fragment, adapter and rows to appear before reading them.
 */
package com.selmeno.themovieapp.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FavoritesTest extends HostTestBase {

    @Test
    public void favoritesAreListedNewestFirstAndTheHeartRemovesOne() {
        AppDatabase db = database();
        Movie older = movie(101, "The Long Harbor", "1995-01-01");
        Movie newer = movie(102, "Harbor Lights", "1996-06-08");
        db.movieDao().insertMovies(older, newer);
        // The first Favorite value sets the order: 2000 puts Harbor Lights ahead of The Long
        // Harbor at 1000. Titles show the year from the release date, so "1996-06-08" becomes
        // "(1996)".
        db.favoriteDao().insertFavoritesReturningIds(new Favorite(1000L, older), new Favorite(2000L, newer));

        HostActivity activity = launch();
        View entry = menuEntry(activity, R.id.menu_favorites);
        // The menu entry is hidden while nothing is stored, so it is clicked only once it shows.
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        waitUntil(() -> advanced() && activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof FavoritesFragment);
        RecyclerView list = ((FavoritesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).recyclerView;
        // Waiting for position 1 makes sure both rows are bound before their titles are read.
        waitUntil(() -> advanced() && list.getAdapter() instanceof FavoritesAdapter
                && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Harbor Lights (1996)", title(list, 0));
        assertEquals("The Long Harbor (1995)", title(list, 1));

        // A second tap while the heart plays still removes only that one movie.
        View heart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite);
        heart.performClick();
        heart.performClick();
        // Both the adapter and the stored favorites must drop to exactly one, so the double tap
        // may not take the second movie too.
        waitUntil(() -> advanced() && list.getAdapter().getItemCount() == 1
                && db.favoriteDao().getFavoriteMovies().blockingGet().size() == 1);
        waitUntil(() -> advanced() && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("The Long Harbor (1995)", title(list, 0));
        assertEquals(101, db.favoriteDao().getFavoriteMovies().blockingGet().get(0).id);
    }

    @Test
    public void aFailedLoadIsShown() {
        HostActivity activity = launch();
        waitUntil(() -> true);
        // The table goes only after launch, so the failure comes from the load that openFavorites
        // starts, and SQLite's "no such table" text is what the toast carries.
        database().getOpenHelper().getWritableDatabase().execSQL("DROP TABLE Favorite");
        activity.openFavorites();
        waitUntil(() -> advanced() && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no such table"));
    }
}
