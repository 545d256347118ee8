/*
 * Remote side of charts: one call for the chart list and four that each fill a given chart from a
 * movie listing.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;

import java.util.List;

import io.reactivex.Single;

public interface RemoteChartsSource {
    Single<List<Chart>> fetchCharts();

    Single<Chart> fetchPopular(Chart chart);

    Single<Chart> fetchTopRated(Chart chart);

    Single<Chart> fetchSimilar(Chart chart);

    Single<Chart> fetchNowPlaying(Chart chart);
}
