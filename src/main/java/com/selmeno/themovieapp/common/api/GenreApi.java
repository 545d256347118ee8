/*
 * Retrofit endpoint that fetches the movie genre list as a single-emission RxJava result.
 */
package com.selmeno.themovieapp.common.api;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface GenreApi {

  @GET("genre/movie/list")
  Single<GenresResponse> getGenres();
}
