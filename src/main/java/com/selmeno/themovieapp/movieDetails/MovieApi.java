/*
 * Retrofit declaration of the movie request, which asks for release dates, credits, similar movies
 * and videos in one response.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MovieApi {

  @GET("movie/{id}?&append_to_response=release_dates,credits,similar,videos")
  Single<Movie> getMovie(@Path("id") long id);
}
