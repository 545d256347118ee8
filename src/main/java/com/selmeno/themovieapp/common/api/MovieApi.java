package com.selmeno.themovieapp.common.api;

import com.selmeno.themovieapp.common.beans.MoviesResponse;

import e.a.q;

import retrofit2.z.f_2;
import retrofit2.z.t;

/**
 * Paths are relative to the Retrofit base URL, and every query sets include_adult=false.
 */
public interface MovieApi {
  /**
   * The 100-vote floor keeps titles with few votes off the top of rating-sorted pages.
   */
  @retrofit2.z.f_2("discover/movie?sort_by=vote_average.desc&vote_count.gte=100&include_adult=false")
  q<MoviesResponse> discoverByGenre(@t("with_genres") long with_genres, @t("page") int page);

  @retrofit2.z.f_2("discover/movie?sort_by=vote_average.desc&vote_count.gte=100&include_adult=false")
  q<MoviesResponse> discoverTopRated(@t("page")int page);

  @retrofit2.z.f_2("discover/movie?sort_by=popularity.desc&include_adult=false")
  q<MoviesResponse> discoverPopular(@t("page") int page);

  /**
   * The newest-first listing uses a lower floor of 10 votes.
   */
  @f_2("discover/movie?sort_by=release_date.desc&vote_count.gte=10&include_adult=false")
  q<MoviesResponse> discoverByReleaseDate(@t("page")int page);
}
