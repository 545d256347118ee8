/*
 * Supplies a movie's full details by id as a Single.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

public interface MovieFetcher {

  Single<Movie> fetchMovie(long id);
}
