/*
 * Calls NetworkChartsSource with clients from ServiceModule, which reach the shared API
 * replacement through the URL setting. It checks the charts that fetchCharts builds and the
 * backdrop that each fetch method picks from the first page.
 */
package com.selmeno.themovieapp.charts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.selmeno.themovieapp.HostTestBase;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.di.ServiceModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules of the remote chart sources and their mappers, against the API replacement.
 */
public class RemoteChartsTest extends HostTestBase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A real ServiceModule, so the clients read the same setting the app does.
     */
    private final ServiceModule services = new ServiceModule();

    @Test
    public void refreshMakesTheFixedChartsAndOneChartPerGenreEachWithAFirstPageBackdrop() {
        // The clients are built inside the test, after pointAppAtServer has run, so they take the
        // replacement's URL.
        NetworkChartsSource source = new NetworkChartsSource(services.provideCommonGenreService(context),
                services.provideCommonMovieService(context));
        List<Chart> charts = source.fetchCharts().blockingGet();
        List<String> names = new ArrayList<>();
        for (Chart chart : charts) names.add(chart.id + " " + chart.name);
        // The three fixed charts take ids 0 to 2; each genre chart carries its genre's id.
        assertEquals("[0 Popular Movies, 1 Latest Movies, 2 Top Rated Movies, 28 Action, 12 Adventure, "
                + "35 Comedy, 18 Drama, 878 Science Fiction, 53 Thriller]", names.toString());
        assertEquals("/b121.jpg", source.fetchPopular(charts.get(0)).blockingGet().backDropPath);
        // The newest movie has no backdrop, so the next one's is taken.
        assertEquals("/b124.jpg", source.fetchNowPlaying(charts.get(1)).blockingGet().backDropPath);
        assertEquals("/b107.jpg", source.fetchTopRated(charts.get(2)).blockingGet().backDropPath);
        // The genre chart's backdrop comes from fetchSimilar with that genre chart.
        assertEquals("/b119.jpg", source.fetchSimilar(charts.get(3)).blockingGet().backDropPath);
    }
}
