/*
 * Creates the network API clients, one method per interface, each by calling ApiFactory.create
 * with the given context, the interface class and false. Two packages define a MovieApi, so the
 * common and movie-details versions are told apart only by their fully qualified names.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;

import com.selmeno.themovieapp.common.network.ApiFactory;

public class ServiceModule {
    public com.selmeno.themovieapp.common.api.MovieApi provideCommonMovieService(Context context) {
        // Every method here passes false as the third argument the same way, so a new client added
        // here should match that unless it needs otherwise.
        return ApiFactory.create(context, com.selmeno.themovieapp.common.api.MovieApi.class, false);
    }

    public com.selmeno.themovieapp.common.api.GenreApi provideCommonGenreService(Context context) {
        return ApiFactory.create(context, com.selmeno.themovieapp.common.api.GenreApi.class, false);
    }

    public com.selmeno.themovieapp.home.MovieService provideHomeService(Context context) {
        return ApiFactory.create(context, com.selmeno.themovieapp.home.MovieService.class, false);
    }

    /**
     * This is the movie-details MovieApi that MovieDetailsServiceFactory provides, not the common
     * one created above.
     */
    public com.selmeno.themovieapp.movieDetails.MovieApi provideMovieDetailsService(Context context) {
        return ApiFactory.create(context, com.selmeno.themovieapp.movieDetails.MovieApi.class, false);
    }

    public com.selmeno.themovieapp.personDetails.PersonApi providePersonDetailsService(Context context) {
        return ApiFactory.create(context, com.selmeno.themovieapp.personDetails.PersonApi.class, false);
    }

    public com.selmeno.themovieapp.hostAndSearch.SearchApi provideHostService(Context context) {
        return ApiFactory.create(context, com.selmeno.themovieapp.hostAndSearch.SearchApi.class, false);
    }
}
