/*
 * Fetches one page of movie search results from SearchApi, subscribing on the RxJava io scheduler
 * and reducing each SearchResponse to its list of movies.
 */
package com.selmeno.themovieapp.hostAndSearch.searchResults;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.hostAndSearch.SearchApi;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.List;

public class MovieSearchRepository implements MovieSearchSource {

  private SearchApi service;

  public MovieSearchRepository(SearchApi service) {
    this.service = service;
  }

  @Override
  public Single<List<Movie>> searchMovies(String query, int page) {
    // the API counts pages from 1
    return service.searchMovies(query, page + 1)
        .subscribeOn(Schedulers.io())
        .map(SearchResponseMapper.INSTANCE);
  }
}
