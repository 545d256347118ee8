package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchPresenter;

import d.a.b_2;
import e.a.p;

public final class SearchPresenterFactory {

    /**
     * Delegates to PresenterModule.provideHostPresenter. AppComponentImpl.searchPresenter() calls
     * it once per HostActivity injection.
     */
    public static SearchPresenter provideSearchPresenter(PresenterModule instance, MovieDataSource movieDataSource, SearchDataSource searchDataSource, p scheduler) {
        return b_2
                .b(instance.provideHostPresenter(movieDataSource, searchDataSource, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
