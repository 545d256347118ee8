package com.selmeno.themovieapp.home;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import retrofit2.z.f_2;

/**
 * Paths are resolved against the Retrofit base URL; each call yields one MoviesResponse.
 */
public interface MovieService {

    @f_2("movie/popular")
    e.a.q<MoviesResponse> getPopularMovies();

    @f_2("movie/upcoming")
    e.a.q<MoviesResponse> getUpcomingMovies();
}
