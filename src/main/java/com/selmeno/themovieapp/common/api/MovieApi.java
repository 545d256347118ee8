/*
 * Retrofit endpoints for paged movie discovery, each emitting one page response or an error
 * through an RxJava Single; every query excludes adult titles.
 */
package com.selmeno.themovieapp.common.api;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MovieApi {
  /**
   * Uses the same ordering and 100-vote floor as discoverTopRated, filtered to one genre id.
   */
  @retrofit2.http.GET("discover/movie?sort_by=vote_average.desc&vote_count.gte=100&include_adult=false")
  Single<MoviesResponse> discoverByGenre(@Query("with_genres") long genreId, @Query("page") int page);

  @retrofit2.http.GET("discover/movie?sort_by=vote_average.desc&vote_count.gte=100&include_adult=false")
  Single<MoviesResponse> discoverTopRated(@Query("page")int page);

  @retrofit2.http.GET("discover/movie?sort_by=popularity.desc&include_adult=false")
  Single<MoviesResponse> discoverPopular(@Query("page") int page);

  /**
   * Newest first; the 10-vote floor drops barely rated releases.
   */
  @GET("discover/movie?sort_by=release_date.desc&vote_count.gte=10&include_adult=false")
  Single<MoviesResponse> discoverByReleaseDate(@Query("page")int page);
}
