/*
 * Stateless singleton RxJava map function that casts each item to SearchResponse and returns its
 * results list via MovieRepository.toMovies, without copying or filtering.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.SearchResponse;

import io.reactivex.functions.Function;

public final class SearchResultsMapper implements Function {
    public static final SearchResultsMapper INSTANCE = new SearchResultsMapper();

    private SearchResultsMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        return MovieRepository.toMovies((SearchResponse) obj);
    }
}
