/*
 * Declares what the home screen view supplies: a title string for each section, plus clearing
 * sections and showing a mixed list of section items.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.base.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {
    void clearSections();
    String getPopularTitle();

    String getUpcomingTitle();

    String getFavoritesTitle();

    String getRecentlyViewedTitle();



    void showSections(ArrayList<Object> items);
}
