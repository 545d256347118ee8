/*
 * Presenters call these to move the hosting activity between screens, run the search bar and hand
 * back list edits; sharedView is typed Object, so presenters need no view classes, and
 * ChartMovieListPresenterImpl passes the clicked poster through it.
 */
package com.selmeno.themovieapp.base;

import com.selmeno.themovieapp.common.beans.Chart;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;
import com.selmeno.themovieapp.common.beans.UserList;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation the hosting activity offers its screens and presenters.
 */
public interface ActivityComponent {
    void openMovie(Movie movie, Object sharedView);

    void openPerson(Person person, Object sharedView);

    void openChart(Chart chart);

    void openRecentlyViewed();

    void openFavorites();

    void openUserList(UserList userList);

    void openSearchResults(String query, List<Movie> movies);

    void updateUserLists(ArrayList<UserList> userLists, long movieId);

    void onListsSaved(long movieId);

    void showHistory();

    void showSuggestions();

    void clearQuery();

    void closeSearch();

    void goBack();
}
