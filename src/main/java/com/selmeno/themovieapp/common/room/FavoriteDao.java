package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Favorite;
import com.selmeno.themovieapp.common.beans.Movie;

import e.a.q;

import java.util.List;

public interface FavoriteDao {
    q<List<Movie>> getFavoriteMovies();

    q<List<Movie>> getFavoriteMoviesPage(int page);

    e.a.f_2<Boolean> observeHasFavorites();

    /**
     * Favorite rows are keyed by movieId, so each movie can be a favorite only once.
     */
    void insertFavorites(Favorite... favorites);

    Long[] insertFavoritesReturningIds(Favorite... favorites);

    q<Boolean> isFavorite(long id);

}
