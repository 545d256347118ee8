/*
 * Answers search-side data requests by delegating each one to a DAO: chart lookup and inserts go
 * to the chart DAO, movie search to the movie DAO, and the has-favorites and has-recently-viewed
 * flags to their own DAOs. All four DAOs come in through the constructor and are held for the
 * object's lifetime.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;

import java.util.List;

public class SearchDataSourceImpl implements SearchDataSource {
    private ChartDao chartDao;
    private FavoriteDao favoriteDao;
    private MovieDao movieSearchDao;
    private RecentlyViewedDao recentlyViewedDao;

    public SearchDataSourceImpl(ChartDao chartDao, MovieDao movieSearchDao, FavoriteDao favoriteDao,
                                RecentlyViewedDao recentlyViewedDao) {
        this.chartDao = chartDao;
        this.movieSearchDao = movieSearchDao;
        this.favoriteDao = favoriteDao;
        this.recentlyViewedDao = recentlyViewedDao;
    }

    @Override
    public io.reactivex.Single<Chart> findChart(long id) {
        // Streams here all get Schedulers.io() applied; insertChart and insertChartIfNew instead run on
        // the calling thread and return the DAO's Long directly.
        return chartDao.findChartById(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Long insertChart(Chart chart) {
       // Uses the DAO's insert-or-replace call, unlike insertChartIfNew's insert-or-ignore; the
       // Long is whatever that DAO call returns.
       return chartDao.insertOrReplaceChart(chart);
    }

    @Override
    public io.reactivex.Flowable<Boolean> observeHasFavorites() {
        return favoriteDao.observeHasFavorites()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Single<List<Movie>> searchMovies(String query) {
        // Wraps the query in % on both sides, so "star" is sent as "%star%"; a null query becomes
        // "%null%". The 10 is passed through to the DAO unchanged.
        return movieSearchDao.queryMovies("%" + query + "%", 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Flowable<Boolean> observeHasRecentlyViewed() {
            return recentlyViewedDao.observeHasRecentlyViewed()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Long insertChartIfNew(Chart chart) {
        // Insert-or-ignore variant, so an existing chart is kept; the Long comes straight from the
        // DAO.
        return chartDao.insertOrIgnoreChart(chart);
    }
}
