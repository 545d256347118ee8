/*
 * Gson target for one search page; unlike MoviesResponse, it is not Serializable.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of search results.
 */
public class SearchResponse {

    @SerializedName("results")
    public List<Movie> results;
}
