/*
 * Stores the id taken from the passed Movie together with the time the caller supplies, in
 * whatever unit the caller uses.
 */
package com.selmeno.themovieapp.common.beans;

/**
 * A view of a movie: one row per movie, with the time it was last viewed.
 */
public class RecentlyViewed {

    public long time;

    public long movieId;

    public RecentlyViewed(long time, Movie movie) {
        this.time = time;
        this.movieId = movie.id;
    }
}
