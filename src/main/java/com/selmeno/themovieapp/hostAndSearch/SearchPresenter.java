/*
 * Declares the actions a search presenter must handle against a SearchView: opening and closing
 * search, history, suggestions, searching, saving and clearing queries, going back and opening a
 * movie.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;

public abstract class SearchPresenter extends BasePresenter<SearchView> {

    public abstract void openSearch();

    public abstract void showHistory();

    public abstract void showSuggestions();

    public abstract void search(String s);

    public abstract void saveQuery(String s);

    public abstract void clearQuery();

    public abstract void goBack();

    public abstract void closeSearch();

    public abstract void openMovie(Movie item);
}
