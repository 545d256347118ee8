package com.selmeno.themovieapp.charts;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.GenresResponse;
import com.selmeno.themovieapp.common.beans.MoviesResponse;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;

import java.util.List;

import e.a.b0.a_2;
import e.a.q;

/**
 * Each fetch runs its request with .s(a_2.c()) and maps the response into a chart through a mapper
 * object.
 */
public class NetworkChartsSource implements RemoteChartsSource {
    private GenreApi genreApi;
    private final MovieApi movieApi;

    public NetworkChartsSource(GenreApi genreApi, MovieApi movieApi) {
        this.genreApi = genreApi;
        this.movieApi = movieApi;
    }

    static Chart fillSimilarChart(Chart chart, MoviesResponse response) {
        throw null;
    }

    static List<Chart> toCharts(GenresResponse response) {
        throw null;
    }

    static Chart fillTopRatedChart(Chart chart, MoviesResponse response) {
        throw null;
    }

    static Chart fillNowPlayingChart(Chart chart, MoviesResponse response) {
        throw null;
    }

    static Chart fillPopularChart(Chart chart, MoviesResponse response) {
        throw null;
    }

    @Override
    public q<List<Chart>> fetchCharts() {
        return genreApi.getGenres()
                .s(a_2.c())
                .l(GenresMapper.INSTANCE);
    }

    @Override
    public q<Chart> fetchPopular(Chart rootChart) {
        // Every movie fetch asks for page 1 only.
        return movieApi.discoverTopRated(1)
                .s(a_2.c())
                .l(new PopularChartMapper(rootChart));
    }

    @Override
    public q<Chart> fetchTopRated(Chart rootChart) {
        return movieApi.discoverByReleaseDate(1)
                .s(a_2.c())
                .l(new TopRatedChartMapper(rootChart));
    }

    @Override
    public q<Chart> fetchSimilar(Chart rootChart) {
        return movieApi.discoverByGenre(rootChart.id, 1)
                .s(a_2.c())
                .l(new SimilarChartMapper(rootChart));
    }

    @Override
    public q<Chart> fetchNowPlaying(Chart rootChart) {
        return movieApi.discoverPopular(1)
                .s(a_2.c())
                .l(new NowPlayingChartMapper(rootChart));
    }
}
