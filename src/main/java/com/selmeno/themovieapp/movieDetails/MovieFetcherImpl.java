/*
 * Fetches a movie through the Retrofit api, subscribed on the io scheduler so the request leaves
 * the caller's thread, and callers pick the observing thread.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class MovieFetcherImpl implements MovieFetcher {

  private MovieApi api;

  public MovieFetcherImpl(MovieApi movieApi) {
    this.api = movieApi;
  }

  @Override
  public Single<Movie> fetchMovie(long id) {
    return api.getMovie(id)
        .subscribeOn(Schedulers.io());
  }
}
