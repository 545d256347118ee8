/*
 * Supplies UserMovieStore objects built by AppModule.createMovieDetails from four DAOs: movies,
 * recently viewed, favorites and user lists. get() forwards the stored providers to provide(),
 * which resolves each DAO once per call and passes them to proxyProvide(). That method calls the
 * module and throws NullPointerException if it returns null. No store is kept, so sharing across
 * calls depends on AppModule and the DAO providers.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.movieDetails.UserMovieStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MovieDetailsFactory implements Provider<UserMovieStore> {
  private final AppModule module;

  private final Provider<MovieDao> movieDaoProvider;

  private final Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<UserListDao> userListDaoProvider;

  public MovieDetailsFactory(AppModule module, Provider<MovieDao> movieDaoProvider,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<UserListDao> userListDaoProvider) {
    this.module = module;
    this.movieDaoProvider = movieDaoProvider;
    this.recentlyViewedDaoProvider = recentlyViewedDaoProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.userListDaoProvider = userListDaoProvider;
  }

  @Override
  public UserMovieStore get() {
    return provide(module, movieDaoProvider, recentlyViewedDaoProvider, favoriteDaoProvider,
        userListDaoProvider);
  }

  public static MovieDetailsFactory create(AppModule module, Provider<MovieDao> movieDaoProvider,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<UserListDao> userListDaoProvider) {
    return new MovieDetailsFactory(module, movieDaoProvider, recentlyViewedDaoProvider,
        favoriteDaoProvider, userListDaoProvider);
  }

  public static UserMovieStore provide(AppModule module, Provider<MovieDao> movieDaoProvider,
      Provider<RecentlyViewedDao> recentlyViewedDaoProvider, Provider<FavoriteDao> favoriteDaoProvider,
      Provider<UserListDao> userListDaoProvider) {
    // Each provider's get() runs on every call, left to right, so four DAO lookups happen per
    // UserMovieStore; their order matches the parameters of createMovieDetails.
    return proxyProvide(module, movieDaoProvider.get(), recentlyViewedDaoProvider.get(),
        favoriteDaoProvider.get(), userListDaoProvider.get());
  }

  /**
   * Takes already-resolved DAOs, so it can build a store without any Provider. The recently viewed
   * DAO is the second argument, as createMovieDetails expects.
   */
  public static UserMovieStore proxyProvide(AppModule module, MovieDao movieDao,
      RecentlyViewedDao recentlyDao, FavoriteDao favoriteDao, UserListDao userListDao) {
    return Preconditions.checkNotNull(
        module.createMovieDetails(movieDao, recentlyDao, favoriteDao, userListDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
