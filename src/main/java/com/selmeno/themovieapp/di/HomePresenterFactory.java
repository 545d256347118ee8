/*
 * Holds one static method that AppComponentImpl calls on every HomeFragment injection to get a
 * HomePresenter from PresenterModule, with a null result rejected by checkNotNull.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.HomePresenter;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class HomePresenterFactory {

    public static HomePresenter provideHomePresenter(PresenterModule instance, HomeMovieSource homeMovieSource, LocalHomeMovieSource localHomeMovieSource, Scheduler scheduler) {
        return Preconditions
                .checkNotNull(instance.provideHomePresenter(homeMovieSource, localHomeMovieSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
