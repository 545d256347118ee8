/*
 * Drives the user-lists screen reached through its menu entry: one test creates, renames, copies
 * and deletes a list by filling dialogs and tapping row buttons, checking the visible names after
 * each step and the copy's movies in the database; the other seeds a list holding one movie, opens
 * it and then the movie. The helpers share the activity field, which openLists sets, so it must
 * run before enterInDialog or any call on current(activity).
 */
package com.selmeno.themovieapp.userLists;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class UserListsTest extends HostTestBase {

    private HostActivity activity;

    private RecyclerView openLists() {
        activity = launch();
        menuEntry(activity, R.id.menu_user_lists).performClick();
        waitUntil(() -> current(activity) instanceof UserListsFragment);
        return current(activity).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads the name view of each child currently attached to the RecyclerView, so it sees only
     * laid-out rows, in on-screen order; with no rows it gives an empty list.
     */
    private List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /**
     * Waits for the dialog fragment with this tag under the current fragment's child manager, then
     * types into its input and presses the positive button as a user would.
     */
    private void enterInDialog(String tag, String text) {
        waitUntil(() -> current(activity).getChildFragmentManager().findFragmentByTag(tag) != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) current(activity).getChildFragmentManager()
                .findFragmentByTag(tag)).getDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsAreCreatedRenamedCopiedWithTheirMoviesAndDeleted() {
        RecyclerView list = openLists();
        current(activity).getView().findViewById(R.id.create).performClick();
        enterInDialog("create", "Weekend");
        // The names are polled rather than read once, since the list changes only after the
        // dialog's action is carried out.
        waitUntil(() -> advanced() && names(list).equals(List.of("Weekend")));

        list.getChildAt(0).findViewById(R.id.rename).performClick();
        enterInDialog("rename", "Sunday");
        waitUntil(() -> advanced() && names(list).equals(List.of("Sunday")));

        AppDatabase db = database();
        db.movieDao().insertMovies(movie(101, "The Long Harbor", "1995-01-01"));
        // The id of the list made through the dialog isn't known to the test, so it is read back;
        // get(0) relies on it being the only list.
        long id = db.userListDao().loadAllUserLists().blockingGet().get(0).id;
        db.userListDao().insertUserListItem(new UserListItem(id, 101));
        list.getChildAt(0).findViewById(R.id.copy).performClick();
        // The copy is expected after the original, under its name plus " copy", and must carry
        // over movie 101, which was added straight into the database.
        waitUntil(() -> advanced() && names(list).equals(List.of("Sunday", "Sunday copy")));
        UserList copy = db.userListDao().loadAllUserLists().blockingGet().get(1);
        assertEquals(101, db.userListDao().observeMoviesInList(copy.id).blockingGet().get(0).id);

        // Deleting row 0 removes the original, so only the copy should remain.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        waitUntil(() -> advanced() && names(list).equals(List.of("Sunday copy")));
    }

    @Test
    public void aListShowsItsMoviesAndOneOpens() {
        AppDatabase db = database();
        db.movieDao().insertMovies(movie(101, "The Long Harbor", "1995-01-01"));
        long id = db.userListDao().insertUserList(new UserList("Weekend"));
        db.userListDao().insertUserListItem(new UserListItem(id, 101));

        RecyclerView lists = openLists();
        waitUntil(() -> advanced() && names(lists).equals(List.of("Weekend")));
        lists.getChildAt(0).findViewById(R.id.name).performClick();
        waitUntil(() -> current(activity) instanceof UserMovieListFragment);
        assertEquals("Weekend", ((TextView) current(activity).getView().findViewById(R.id.tvHeader)).getText().toString());
        RecyclerView movies = current(activity).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> advanced() && movies.findViewHolderForAdapterPosition(0) != null);
        assertEquals("The Long Harbor", title(movies, 0));

        movies.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> current(activity) instanceof MovieDetailsFragment);
        // The opened details are identified by the id in the "movie" argument, 101, the movie
        // seeded into the list.
        assertEquals(101, ((Movie) current(activity).getArguments().getSerializable("movie")).id);
    }
}
