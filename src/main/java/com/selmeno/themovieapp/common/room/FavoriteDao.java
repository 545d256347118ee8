/*
 * Declares favorite-movie access: load all favorited movies or a limited page, watch whether any
 * favorite exists, test one id, and insert or delete Favorite rows in batches.
 */
package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;

import java.util.List;

public interface FavoriteDao {
    Single<List<Movie>> getFavoriteMovies();

    Single<List<Movie>> getFavoriteMoviesPage(int limit);

    io.reactivex.Flowable<Boolean> observeHasFavorites();

    void deleteFavorites(Favorite... favorites);

    Long[] insertFavoritesReturningIds(Favorite... favorites);

    Single<Boolean> isFavorite(long id);

}
