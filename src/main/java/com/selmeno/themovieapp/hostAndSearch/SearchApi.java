package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.SearchResponse;

import e.a.q;
import retrofit2.z.f_2;
import retrofit2.z.t;

public interface SearchApi {

    /**
     * MovieRepository always passes page 1, so only the first results page is requested.
     */
    @f_2("search/movie")
    q<SearchResponse> searchMovies(@t("query") String query, @t("page") int page);
}
