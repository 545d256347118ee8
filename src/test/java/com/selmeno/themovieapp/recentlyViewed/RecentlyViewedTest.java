/*
 * Seeds two movies and their recently-viewed records straight into the database, opens the
 * recently-viewed screen from the menu, and checks the row order and that tapping the second row
 * opens the details of the older movie.
 */
package com.selmeno.themovieapp.recentlyViewed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.RecentlyViewed;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;

import org.junit.Test;

public class RecentlyViewedTest extends HostTestBase {

    @Test
    public void recentlyViewedMoviesAreListedNewestFirstAndOneOpens() {
        AppDatabase db = database();
        Movie older = movie(101, "The Long Harbor", "1995-01-01");
        Movie newer = movie(102, "Harbor Lights", "1996-06-08");
        db.movieDao().insertMovies(older, newer);
        // The test expects the record built with 2000 to list above the one built with 1000, so
        // "Harbor Lights" should be at position 0 and "The Long Harbor" at position 1.
        db.recentlyViewedDao().insertRecentlyViewed(new RecentlyViewed(1000L, older), new RecentlyViewed(2000L, newer));

        HostActivity activity = launch();
        View entry = menuEntry(activity, R.id.menu_recently_viewed);
        waitUntil(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof RecentlyViewedFragment);
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getView().findViewById(R.id.recyclerView);
        // Waiting for position 1's view holder makes sure both rows are laid out before their
        // titles are read.
        waitUntil(() -> advanced() && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Harbor Lights", title(list, 0));
        assertEquals("The Long Harbor", title(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof MovieDetailsFragment);
        Fragment details = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The opened details are identified by the "movie" argument, which must hold id 101, the
        // older movie tapped at position 1.
        assertEquals(101, ((Movie) details.getArguments().getSerializable("movie")).id);
    }
}
