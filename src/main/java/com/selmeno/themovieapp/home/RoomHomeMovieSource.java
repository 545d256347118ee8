package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import java.util.List;

/**
 * Despite the method names, popular comes from favorites and upcoming from recently viewed. Each
 * is capped at 4, matching the four movie slots per section.
 */
public class RoomHomeMovieSource implements LocalHomeMovieSource {

    private FavoriteDao movieDao;
    private RecentlyViewedDao chartDao;

    public RoomHomeMovieSource(FavoriteDao movieDao, RecentlyViewedDao chartDao) {
        this.movieDao = movieDao;
        this.chartDao = chartDao;
    }

    @Override
    public e.a.q<List<Movie>> getPopularMovies() {
        return movieDao.getFavoriteMoviesPage(4)
                .s(e.a.b0.a_2.c());
    }

    @Override
    public e.a.q<List<Movie>> getUpcomingMovies() {
        return chartDao.getRecentlyViewedMovies(4)
                .s(e.a.b0.a_2.c());
    }
}
