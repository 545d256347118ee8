/*
 * Holds one static method that AppComponentImpl calls on each MovieDetailsFragment injection,
 * forwarding scheduler, fetcher and store in that order to PresenterModule and rejecting a null
 * result with checkNotNull.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.movieDetails.MovieDetailsPresenterBase;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import com.selmeno.themovieapp.movieDetails.UserMovieStore;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class MovieDetailsPresenterFactory {

    public static MovieDetailsPresenterBase provideMovieDetailsPresenter(PresenterModule instance, Scheduler scheduler, MovieFetcher movieFetcher, UserMovieStore userMovieStore) {
        return Preconditions
                .checkNotNull(instance.provideMovieDetailsPresenter(scheduler, movieFetcher, userMovieStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
