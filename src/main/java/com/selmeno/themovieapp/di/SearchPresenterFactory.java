/*
 * Holds one static method that AppComponentImpl calls on each HostActivity injection; it asks
 * PresenterModule.provideHostPresenter for a SearchPresenter and rejects a null result with
 * checkNotNull.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchPresenter;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class SearchPresenterFactory {

    public static SearchPresenter provideSearchPresenter(PresenterModule instance, MovieDataSource movieDataSource, SearchDataSource searchDataSource, Scheduler scheduler) {
        return Preconditions
                .checkNotNull(instance.provideHostPresenter(movieDataSource, searchDataSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
