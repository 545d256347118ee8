/*
 * Keeps only the movie's id, read from the passed Movie, so that Movie must not be null.
 */
package com.selmeno.themovieapp.common.beans;

/**
 * A favorite mark: one row per movie, with the time it was set.
 */
public class Favorite {

    public long time;

    public long movieId;

    public Favorite(long time, Movie movie) {
        this.time = time;
        this.movieId = movie.id;
    }
}
