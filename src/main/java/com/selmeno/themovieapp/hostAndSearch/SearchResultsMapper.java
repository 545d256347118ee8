package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.SearchResponse;

import e.a.x.g_2;

/**
 * Stateless, so one shared INSTANCE serves every search. The input must be a SearchResponse or the
 * cast fails.
 */
public final class SearchResultsMapper implements g_2 {
    public static final SearchResultsMapper INSTANCE = new SearchResultsMapper();

    private SearchResultsMapper() {
    }

    @Override
    public final Object a(Object obj) throws Exception {
        return MovieRepository.toMovies((SearchResponse) obj);
    }
}
