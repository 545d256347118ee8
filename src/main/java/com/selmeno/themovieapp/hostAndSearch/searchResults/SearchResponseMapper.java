package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.common.beans.SearchResponse;

/**
 * A single shared mapper applied to every search response.
 */
public final class SearchResponseMapper implements e.a.x.g_2 {
    public static final SearchResponseMapper INSTANCE = new SearchResponseMapper();

    private SearchResponseMapper() {}

    @Override
    public final Object a(Object notNullParameter) {
        SearchResponse response = (SearchResponse)notNullParameter;
        throw null;
    }
}
