package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;

/**
 * Presenter contract the home fragment drives. openMovie receives the clicked movie's thumbnail view,
 * passed as an Object.
 */
public abstract class HomePresenter extends BasePresenter<HomeView> {

    abstract void refresh();
    public abstract void openRecentlyViewed();
    public abstract void openFavorites();
    public abstract void openChart(Chart chart);
    public abstract void openMovie(Movie movie, Object sharedView);

}
