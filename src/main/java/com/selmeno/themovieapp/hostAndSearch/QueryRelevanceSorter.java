package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Reorders the incoming movie list in place with SearchPresenterImpl.sortByRelevance and returns that
 * same list.
 */
public final class QueryRelevanceSorter implements Function<List<Movie>, List<Movie>> {
    public final String query;

    public QueryRelevanceSorter(String query) {
        this.query = query;
    }

    @Override
    public final List<Movie> apply(List<Movie> movies) throws Exception {
        SearchPresenterImpl.sortByRelevance(this.query, movies);
        return movies;
    }
}
