/*
 * Returns one page of movie search results for a query as a Single.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

public interface MovieSearchSource {

  Single<List<Movie>> searchMovies(String query, int page);
}
