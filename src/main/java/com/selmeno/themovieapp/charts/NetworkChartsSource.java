/*
 * Fetches charts from two remote APIs. fetchCharts turns the genre list into chart stubs, three
 * fixed charts plus one per genre, and each of the four other fetch methods loads the first page
 * of a movie listing and fills the given chart's backdrop from it. The mappers call back into the
 * static fill methods, which all share fillChart, so each fetch mutates and returns the same Chart
 * object it was given.
 */
package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.GenresItem;
import com.selmeno.themovieapp.common.beans.GenresResponse;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.MoviesResponse;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/**
 * Each fetch runs its request with .subscribeOn(Schedulers.io()) and maps the response into a chart through a mapper
 * object.
 */
public class NetworkChartsSource implements RemoteChartsSource {
    private GenreApi genreApi;
    private final MovieApi movieApi;

    public NetworkChartsSource(GenreApi genreApi, MovieApi movieApi) {
        this.genreApi = genreApi;
        this.movieApi = movieApi;
    }

    /**
     * Only delegates to fillChart; SimilarChartMapper calls it.
     */
    static Chart fillSimilarChart(Chart chart, MoviesResponse response) {
        return fillChart(chart, response);
    }

    static List<Chart> toCharts(GenresResponse response) {
        // The fixed charts 0-2 come first, then one chart per genre.
        List<Chart> charts = new ArrayList<>();
        charts.add(new Chart(0, "Popular Movies"));
        charts.add(new Chart(1, "Latest Movies"));
        charts.add(new Chart(2, "Top Rated Movies"));
        // For example, a response with five genres yields eight charts, each genre's id kept as
        // its chart id.
        for (GenresItem genre : response.genres) {
            charts.add(new Chart(genre.id, genre.name));
        }
        return charts;
    }

    /**
     * Gives the chart the backdrop of the first movie on its first page that has one.
     */
    public static Chart fillChart(Chart chart, MoviesResponse response) {
        // If no movie on the page has a backdrop, the chart keeps whatever backDropPath it already
        // had.
        for (Movie movie : response.results) {
            if (movie.backdropPath != null) {
                chart.backDropPath = movie.backdropPath;
                break;
            }
        }
        return chart;
    }

    static Chart fillTopRatedChart(Chart chart, MoviesResponse response) {
        return fillChart(chart, response);
    }

    static Chart fillNowPlayingChart(Chart chart, MoviesResponse response) {
        return fillChart(chart, response);
    }

    static Chart fillPopularChart(Chart chart, MoviesResponse response) {
        return fillChart(chart, response);
    }

    @Override
    public Single<List<Chart>> fetchCharts() {
        // Errors from getGenres skip the mapper and reach the subscriber unchanged.
        return genreApi.getGenres()
                .subscribeOn(Schedulers.io())
                .map(GenresMapper.INSTANCE);
    }

    @Override
    public Single<Chart> fetchPopular(Chart rootChart) {
        return movieApi.discoverPopular(1)
                .subscribeOn(Schedulers.io())
                .map(new PopularChartMapper(rootChart));
    }

    @Override
    public Single<Chart> fetchTopRated(Chart rootChart) {
        return movieApi.discoverTopRated(1)
                .subscribeOn(Schedulers.io())
                .map(new TopRatedChartMapper(rootChart));
    }

    @Override
    public Single<Chart> fetchSimilar(Chart rootChart) {
        // The chart's id is passed as the genre id, which fits the charts that toCharts built from
        // genres.
        return movieApi.discoverByGenre(rootChart.id, 1)
                .subscribeOn(Schedulers.io())
                .map(new SimilarChartMapper(rootChart));
    }

    @Override
    public Single<Chart> fetchNowPlaying(Chart rootChart) {
        return movieApi.discoverByReleaseDate(1)
                .subscribeOn(Schedulers.io())
                .map(new NowPlayingChartMapper(rootChart));
    }
}
