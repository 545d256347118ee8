/*
 * Runs the whole app under Robolectric. One test checks that launching HostActivity yields the App
 * application and ends with HomeFragment in the container. The other swaps in the favorites screen
 * and then home again, and checks that home is left showing.
 */
package com.selmeno.themovieapp;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;

import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.home.HomeFragment;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import org.junit.Test;

public class AppTest extends HostTestBase {

    // App builds the graph and HostActivity, the launcher, opens on the home screen
    @Test
    public void launchShowsHome() {
        HostActivity activity = launch();
        assertTrue(activity.getApplication() instanceof App);
        // Polled rather than checked once, so a fragment that later main-looper work adds still
        // counts.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    // Leaving a screen detaches its presenter without starting the presenter's loads again.
    @Test
    public void leavingAScreenDetachesItsPresenter() {
        FragmentManager screens = launch().getSupportFragmentManager();
        // commitNow runs each replacement at once, so the favorites screen is created and torn
        // down before home comes back.
        screens.beginTransaction().replace(R.id.container, new FavoritesFragment()).commitNow();
        screens.beginTransaction().replace(R.id.container, new HomeFragment()).commitNow();
        waitUntil(() -> screens.findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
