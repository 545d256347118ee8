/*
 * Opens a person's details screen from the host activity, checks the known-for text and the
 * numbers of credits and images it shows, then taps the first credit and waits until a different
 * fragment shows that credit's title with non-empty movie info.
 */
package com.selmeno.themovieapp.personDetails;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Person;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Test;

public class PersonDetailsTest extends HostTestBase {

    @Test
    public void personDetailsShowTheCreditsAndACreditOpensTheMovie() {
        HostActivity activity = launch();
        Person person = new Person();
        person.id = 1;
        person.name = "Nora Vale";
        activity.openPerson(person, null);
        // The fragment is swapped in and filled asynchronously, so the test waits for both the
        // fragment type and a non-empty biography before reading any field; the type check comes
        // first so the cast only runs on a PersonDetailsFragment.
        waitUntil(() -> current(activity) instanceof PersonDetailsFragment
                && ((PersonDetailsFragment) current(activity)).tvBio.length() > 0);
        PersonDetailsFragment details = (PersonDetailsFragment) current(activity);
        assertEquals("Acting", details.tvKnownFor.getText().toString());
        assertEquals(22, details.rvCredits.getAdapter().getItemCount());
        assertEquals(3, details.rvImages.getAdapter().getItemCount());

        // The adapter can report its items before any row is laid out, so the test waits for row
        // 0's view holder before reading its title.
        waitUntil(() -> details.rvCredits.findViewHolderForAdapterPosition(0) != null);
        View credit = details.rvCredits.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) credit.findViewById(R.id.title)).getText().toString();
        credit.performClick();
        waitUntil(() -> current(activity) != details && current(activity).getView() != null
                && title.equals(((TextView) current(activity).getView().findViewById(R.id.tv_details_movie_title)).getText().toString())
                && ((TextView) current(activity).getView().findViewById(R.id.tv_details_movie_info)).length() > 0);
    }

}
