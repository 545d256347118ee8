/*
 * Exercises the chart movie list three ways. Through the app against the shared replacement, it
 * pages by scrolling, opens a movie and returns to the list. Against a private server that is
 * stopped and restarted on the same port, it shows that a failed page is asked for again. Directly
 * on ChartMovieListPresenterImpl with a recording source, it shows which source method each chart
 * id selects and which page number each request uses.
 */
package com.selmeno.themovieapp.charts.chartMovieList;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.api.MovieApiServer;

public class ChartMovieListTest extends HostTestBase {

    /**
     * -1 stands for the list or adapter not being there yet; no awaited item count equals it, so
     * waitUntil keeps polling.
     */
    private static int count(HostActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list == null || !(list.getAdapter() instanceof ChartMovieListAdapter)
                ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void chartPagesOnScrollOpensAMovieAndKeepsItsList() {
        HostActivity activity = launch();
        activity.openChart(new Chart(0, "Popular"));
        // The first page fills 20 rows.
        waitUntil(() -> count(activity) == 20);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Scrolling far past the end reaches the last row, which asks for the next page.
        list.scrollBy(0, 100000);
        // The popular list's second and last page holds 10 movies.
        waitUntil(() -> count(activity) == 30);
        // Row 29 is the 30th and last; it must be on screen before its holder can be read.
        list.scrollToPosition(29);
        waitUntil(() -> list.findViewHolderForAdapterPosition(29) != null);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(29);
        assertEquals("30", ((TextView) last.itemView.findViewById(R.id.number)).getText().toString());

        // The click target is the row's item view, not the whole row.
        last.itemView.findViewById(R.id.item).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                .getClass().getSimpleName().equals("MovieDetailsFragment"));

        // Back on the list, both pages are there again without a reload.
        activity.getSupportFragmentManager().popBackStack();
        waitUntil(() -> count(activity) == 30);
    }

    @Test
    public void aLaterPageThatFailedIsAskedForAgainByTheNextScroll() throws Exception {
        // A server of its own, so stopping it leaves the shared one running for the other tests.
        MovieApiServer api = MovieApiServer.start(0);
        pointAppAt(api.baseUrl());
        HostActivity activity = launch();
        activity.openChart(new Chart(0, "Popular"));
        waitUntil(() -> count(activity) == 20);
        // The port is kept so the restarted server answers at the URL the app already uses.
        int port = URI.create(api.baseUrl()).getPort();
        api.stop();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollBy(0, 100000);
        // The failed second page is reported with a toast, and the list keeps only the first
        // page's 20 rows.
        waitUntil(() -> "There was a network problem\nPlease try again later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, count(activity));

        api = MovieApiServer.start(port);
        try {
            // Moving up and then down to the end again produces a fresh scroll that reaches the
            // end, which asks for page two again.
            list.scrollBy(0, -500);
            list.scrollBy(0, 100000);
            waitUntil(() -> count(activity) == 30);
        } finally {
            api.stop();
        }
    }

    @Test
    public void chartIdChoosesTheList() {
        List<String> asked = new ArrayList<>();
        ChartMovieSource source = new ChartMovieSource() {
            @Override
            public Single<List<Movie>> fetchChartPage(long id, int page) {
                asked.add("genre " + id + " page " + page);
                return Single.just(new ArrayList<>());
            }

            @Override
            public Single<List<Movie>> fetchPopularPage(int page) {
                asked.add("popular page " + page);
                return Single.just(new ArrayList<>());
            }

            @Override
            public Single<List<Movie>> fetchTopRatedPage(int page) {
                asked.add("top rated page " + page);
                return Single.just(new ArrayList<>());
            }

            @Override
            public Single<List<Movie>> fetchUpcomingPage(int page) {
                asked.add("newest page " + page);
                return Single.just(new ArrayList<>());
            }
        };
        // A view that ignores every call; only the requests made to the source matter here.
        ChartMovieListView view = new ChartMovieListView() {
            public void showMovies(List<Movie> movies) {}
            public void showLoadingMore() {}
            public void hideLoadingMore() {}
            public void restoreState(int visible, List items, int currentPage) {}
            public void appendMovies(List<Movie> movies) {}
        };
        // Trampoline runs each fetch on the calling thread, so asked records the calls in order.
        ChartMovieListPresenterImpl presenter = new ChartMovieListPresenterImpl(source, Schedulers.trampoline());
        // Each attach loads page 0 of its chart: id 0 uses popular, 1 upcoming (recorded as
        // newest), 2 top rated, and any other id, here 28, the per-chart fetch.
        for (long id : new long[]{0, 1, 2, 28}) {
            presenter.attach(view, new Chart(id, ""), null);
        }
        // The scroll applies to the chart attached last, 28, so its page 1 follows.
        presenter.onScrolled(1);
        assertEquals(Arrays.asList("popular page 0", "newest page 0", "top rated page 0", "genre 28 page 0",
                "genre 28 page 1"), asked);
    }
}
