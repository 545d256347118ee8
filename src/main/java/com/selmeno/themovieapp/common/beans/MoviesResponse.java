/*
 * Gson target for a page's "results" array; toMovieSource returns that same list rather than a
 * copy, or null when the key was absent.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of movies as the API lists them; also the type of a movie's similar movies.
 */
public class MoviesResponse implements Serializable {

    @SerializedName("results")
    public List<Movie> results;

    public List<Movie> toMovieSource() {
        return results;
    }
}
