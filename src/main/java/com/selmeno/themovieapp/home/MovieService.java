/*
 * Retrofit endpoints for the popular and upcoming movie lists, with paths relative to the base
 * URL; each call yields the raw MoviesResponse once.
 */
package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import retrofit2.http.GET;

public interface MovieService {

    @GET("movie/popular")
    io.reactivex.Single<MoviesResponse> getPopularMovies();

    @GET("movie/upcoming")
    io.reactivex.Single<MoviesResponse> getUpcomingMovies();
}
