/*
 * Checks the charts screen two ways. Through the app, opening charts from the menu with no stored
 * charts shows one error row. Its retry then fetches nine charts from the API replacement, and
 * tapping the first row opens a chart list headed by that chart's name. Directly, a
 * ChartMoviesPresenter that is attached, detached and attached again to the same view must get
 * each change of the stored charts exactly once.
 */
package com.selmeno.themovieapp.charts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListFragment;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartsTest extends HostTestBase {

    /**
     * Null until the RecyclerView exists and carries a ChartsAdapter, so waitUntil can poll before
     * the grid is built.
     */
    private static RecyclerView.Adapter<?> charts(HostActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_similar);
        return list == null || !(list.getAdapter() instanceof ChartsAdapter) ? null : list.getAdapter();
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void retryFillsTheChartsFromTheApiAndATapOpensOne() {
        HostActivity activity = launch();
        activity.findViewById(R.id.nav_icon).performClick();
        activity.findViewById(R.id.menu_charts).performClick();
        // The grid is set up 300 ms after the screen is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Before retry the adapter holds a single row, the error row.
        waitUntil(() -> charts(activity) != null && charts(activity).getItemCount() == 1);
        RecyclerView list = activity.findViewById(R.id.rv_similar);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(activity.getString(R.string.no_lists), text(list.findViewHolderForAdapterPosition(0), R.id.error));

        // The retry button sits in that error row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.retry).performClick();
        // The three fixed charts and one per genre.
        waitUntil(() -> charts(activity).getItemCount() == 9);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // Rows are created and bound outside the RecyclerView, so all nine titles can be read
            // even when they are not laid out.
            RecyclerView.ViewHolder row = charts(activity).createViewHolder(list, 1);
            ((ChartsAdapter) charts(activity)).bindViewHolder((ChartsAdapter.ChartItemHolder) row, i);
            names.add(text(row, R.id.title));
        }
        // The unsorted first title is kept to compare with the header of the chart that a tap on
        // row 0 opens.
        String first = names.get(0);
        // Sorting makes the check independent of the order the adapter uses.
        Collections.sort(names);
        assertEquals("[Action, Adventure, Comedy, Drama, Latest Movies, Popular Movies, Science Fiction, "
                + "Thriller, Top Rated Movies]", names.toString());

        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ChartMovieListFragment);
        Fragment chart = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(first, ((TextView) chart.getView().findViewById(R.id.tv_header)).getText().toString());
    }

    @Test
    public void aViewAttachedAgainGetsEachChangeOfTheStoredChartsOnce() {
        PublishProcessor<List<Chart>> stored = PublishProcessor.create();
        // The stored charts come from the processor, so the test decides when they change. The
        // trampoline scheduler delivers on the calling thread, so onNext reaches the view before
        // it returns.
        ChartMoviesPresenter presenter = new ChartMoviesPresenter(null, new RoomChartsSource(null) {
            @Override
            public Flowable<List<Chart>> observeCharts() {
                return stored;
            }
        }, Schedulers.trampoline());
        List<List<Chart>> shown = new ArrayList<>();
        ChartMoviesView view = new ChartMoviesView() {
            @Override
            public void showChartMovies(List<Chart> charts, int position) {
                shown.add(charts);
            }

            @Override
            public List<String> getVisibleIds() {
                return null;
            }
        };
        // If the first attachment's subscription outlived detachView, the single onNext below
        // would reach the view twice and shown would hold 2.
        presenter.attachView(view, null);
        presenter.detachView();
        presenter.attachView(view, null);
        stored.onNext(Collections.emptyList());
        assertEquals(1, shown.size());
    }
}
