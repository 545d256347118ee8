package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.base.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {
    void clearSections();
    String getTopRatedTitle();

    String getUpcomingTitle();

    String getPopularTitle();

    String getNowPlayingTitle();



    /**
     * HomeSection headers mixed with the Movie entries that follow each.
     */
    void showSections(ArrayList<Object> items);
}
