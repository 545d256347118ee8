package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.HomePresenter;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;

import d.a.b_2;
import e.a.p;

/**
 * Static only. AppComponentImpl calls provideHomePresenter on each HomeFragment injection, so no
 * instance or stored result exists here.
 */
public final class HomePresenterFactory {

    public static HomePresenter provideHomePresenter(PresenterModule instance, HomeMovieSource homeMovieSource, LocalHomeMovieSource localHomeMovieSource, p scheduler) {
        return b_2
                .b(instance.provideHomePresenter(homeMovieSource, localHomeMovieSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
