/*
 * RxJava mapping function that casts each emitted object to SearchResponse and returns its results
 * field; it holds no state, so one shared instance serves every call.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.common.beans.SearchResponse;

public final class SearchResponseMapper implements io.reactivex.functions.Function {
    public static final SearchResponseMapper INSTANCE = new SearchResponseMapper();

    private SearchResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        SearchResponse response = (SearchResponse)obj;
        return response.results;
    }
}
