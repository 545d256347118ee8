package com.selmeno.themovieapp.common.api;

import com.selmeno.themovieapp.common.beans.GenresResponse;

import e.a.q;

import retrofit2.z.f_2;

public interface GenreApi {

  /**
   * Relative to the base URL; it takes no paging or filter parameters.
   */
  @f_2("genre/movie/list")
  q<GenresResponse> getGenres();
}
