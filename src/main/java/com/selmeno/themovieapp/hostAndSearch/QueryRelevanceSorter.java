package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Movie;

import e.a.x.g_2;

import java.util.List;

/**
 * Reorders the incoming movie list in place with SearchPresenter2.sortByRelevance and returns that
 * same list.
 */
public final class QueryRelevanceSorter implements g_2 {
    public final String query;

    public QueryRelevanceSorter(String query) {
        this.query = query;
    }

    @Override
    public final Object a(Object obj) throws Exception {
        List<Movie> movies = (List<Movie>) obj;
        SearchPresenter2.sortByRelevance(this.query, movies);
        return movies;
    }
}
