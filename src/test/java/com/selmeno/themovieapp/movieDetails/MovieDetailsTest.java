/*
 * Opens movie 101's details through HostActivity as a list would, with only id, title and release
 * date. It then checks what the screen fills in once the full movie loads, the rows it writes for
 * recently viewed, favorites and user lists, and the screens and links it opens. Helpers wait for
 * the new fragment, for list holders and for tagged dialogs, because all of them appear
 * asynchronously.
 */
package com.selmeno.themovieapp.movieDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Test;

/**
 * The details screen as a list opens it, with what it stores and where it leads.
 */
public class MovieDetailsTest extends HostTestBase {

    /**
     * Kept across open() calls within a test, so a second open pushes a new details screen onto
     * the same activity.
     */
    private HostActivity activity;

    /**
     * Opens movie 101 as a list hands it over (id and title only) and waits for the full movie.
     */
    private MovieDetailsFragment open() {
        if (activity == null) activity = launch();
        // Remembering the current fragment lets a second open wait for the new screen instead of
        // accepting the one already shown.
        Fragment before = current(activity);
        activity.openMovie(movie(101, "The Long Harbor", "1995-01-01"), null);
        // tvInfo gets text only once the full movie has loaded, which marks the screen as ready.
        waitUntil(() -> current(activity) != before && current(activity) instanceof MovieDetailsFragment
                && ((MovieDetailsFragment) current(activity)).tvInfo.length() > 0);
        return (MovieDetailsFragment) current(activity);
    }

    private void clickFirst(RecyclerView list) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private AlertDialog dialog(String tag) {
        // Waits until the tagged DialogFragment exists and its dialog is showing, then returns
        // that dialog so its buttons and list items can be used.
        waitUntil(() -> {
            DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getDialog() != null && f.getDialog().isShowing();
        });
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void detailsShowTheMovieAndStoreItAsRecentlyViewed() {
        MovieDetailsFragment details = open();
        assertEquals("The Long Harbor", details.tvTitle.getText().toString());
        assertEquals("(1995)", details.tvYear.getText().toString());
        // The info line joins the certification, the runtime and the genres with " | ".
        assertEquals("PG | 1h 28m | Action, Drama", details.tvInfo.getText().toString());
        assertEquals("A harbor pilot keeps a secret that could sink the town.", details.tvPlot.getText().toString());
        assertEquals(3, details.rvCast.getAdapter().getItemCount());
        assertEquals(3, details.rvCrew.getAdapter().getItemCount());
        assertEquals(2, details.rvVideos.getAdapter().getItemCount());
        assertTrue(details.rvSimilar.getAdapter().getItemCount() > 0);
        // The recently viewed row is written after the screen shows, so the test waits for it.
        waitUntil(() -> count("SELECT COUNT(*) FROM RecentlyViewed WHERE movieId = 101") == 1);
    }

    @Test
    public void favoriteToggleAddsAndRemovesTheFavorite() {
        MovieDetailsFragment details = open();
        // The favorite click waits until the movie row is stored.
        waitUntil(() -> count("SELECT COUNT(*) FROM Movie WHERE id = 101") == 1);
        details.btnFavorite.performClick();
        waitUntil(() -> count("SELECT COUNT(*) FROM Favorite WHERE movieId = 101") == 1);
        // a new details screen reads the stored state
        MovieDetailsFragment again = open();
        // The favorite button's progress past halfway shows that the new screen read the stored
        // favorite; tapping captionFav then turns it off.
        waitUntil(() -> again.btnFavorite.getProgress() > 0.5f);
        again.captionFav.performClick();
        waitUntil(() -> count("SELECT COUNT(*) FROM Favorite WHERE movieId = 101") == 0);
    }

    @Test
    public void listsDialogAddsAndRemovesTheMovieAndCreatesAListHoldingIt() {
        MovieDetailsFragment details = open();
        details.btnAdd.performClick();
        // The neutral button of the lists dialog opens the create dialog; confirming the name
        // "Weekend" creates the list and adds movie 101 to it.
        dialog("lists").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AlertDialog create = dialog("createList");
        ((EditText) create.findViewById(R.id.input)).setText("Weekend");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String inList = "SELECT COUNT(*) FROM UserListItem i JOIN UserList l ON l.id = i.userListId"
                + " WHERE l.name = 'Weekend' AND i.movieId = 101";
        waitUntil(() -> count(inList) == 1);

        details.captionAdd.performClick();
        AlertDialog lists = dialog("lists");
        // The new list shows checked at position 0; tapping it removes the movie, and tapping
        // again adds it back.
        assertTrue(lists.getListView().isItemChecked(0));
        lists.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> count(inList) == 0);
        lists.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> count(inList) == 1);
    }

    @Test
    public void aVideoOpensItsLinkAndACastMemberThePerson() {
        MovieDetailsFragment details = open();
        clickFirst(details.rvVideos);
        // getNextStartedActivity returns the intent the video click sent: a VIEW of the video's
        // YouTube link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=k101a", intent.getDataString());

        // Tapping the first cast member opens the person screen; the wait is on the biography
        // because it fills in after loading.
        clickFirst(details.rvCast);
        waitUntil(() -> current(activity).getView() != null && "Nora Vale started on the stage and moved to film in her twenties."
                .equals(((TextView) current(activity).getView().findViewById(R.id.tv_bio)).getText().toString()));
        assertEquals("Nora Vale", ((TextView) current(activity).getView().findViewById(R.id.tv_name)).getText().toString());
    }
}
