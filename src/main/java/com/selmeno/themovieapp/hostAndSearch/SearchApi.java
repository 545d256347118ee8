/*
 * Retrofit interface issuing a GET to search/movie, passing the query text and page number as URL
 * parameters.
 */
package com.selmeno.themovieapp.hostAndSearch;

import com.selmeno.themovieapp.common.beans.SearchResponse;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    @GET("search/movie")
    Single<SearchResponse> searchMovies(@Query("query") String query, @Query("page") int page);
}
