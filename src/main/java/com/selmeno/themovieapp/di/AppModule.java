/*
 * Builds the app's data-layer objects. Each method wraps one or more Room DAOs, supplied by the
 * caller, in an implementation of a source, repository, writer or store interface. The class keeps
 * no state, and every method calls a constructor, so each call returns a new instance. Any sharing
 * of one instance between screens must be arranged by the caller.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.charts.RoomChartsSource;
import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.favorites.FavoritesRepository;
import com.selmeno.themovieapp.favorites.FavoritesRepositoryImpl;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;
import com.selmeno.themovieapp.home.RoomHomeMovieSource;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSourceImpl;
import com.selmeno.themovieapp.lists.RoomUserListWriter;
import com.selmeno.themovieapp.lists.UserListWriter;
import com.selmeno.themovieapp.movieDetails.UserMovieStore;
import com.selmeno.themovieapp.movieDetails.UserMovieStoreImpl;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepositoryImpl;
import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepositoryImpl;
import com.selmeno.themovieapp.userLists.UserListRepository;
import com.selmeno.themovieapp.userLists.UserListRepositoryImpl;
import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import com.selmeno.themovieapp.userLists.rename.ListRenamerImpl;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSource;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSourceImpl;

public class AppModule {

  /**
   * Despite the method name, this returns a LocalChartsSource backed by the chart DAO.
   */
  public LocalChartsSource createChartsRepository(ChartDao chartDao){
    return new RoomChartsSource(chartDao);
  }

  public UserListWriter createUserListWriter(UserListDao userListDao){
    return new RoomUserListWriter(userListDao);
  }

  public FavoritesRepository createFavorites(FavoriteDao dao) {
    return new FavoritesRepositoryImpl(dao);
  }

  /**
   * The parameters come in recently-viewed then favorite order, but the constructor takes the
   * favorite DAO first, so they are reordered here. The two DAO types differ, so a swap would fail
   * to compile rather than misbehave at run time.
   */
  public LocalHomeMovieSource createHome(RecentlyViewedDao recentlyViewedDao, FavoriteDao favoriteDao){
    return new RoomHomeMovieSource(favoriteDao, recentlyViewedDao);
  }

  public SearchDataSource createSearch(RecentlyViewedDao recentlyViewedDao,
      FavoriteDao favoriteDao, ChartDao chartDao,
      MovieDao movieDao) {
    // The search constructor's order is chart, movie, favorite, then recently viewed, which
    // differs from this method's parameter order.
    return new SearchDataSourceImpl(chartDao, movieDao, favoriteDao, recentlyViewedDao);
  }

  public UserMovieStore createMovieDetails(MovieDao movieDao,
      RecentlyViewedDao recentlyViewedDao, FavoriteDao favoriteDao,
      UserListDao userListDao) {
    // The details store needs all four DAOs, passed in the same order as this method's parameters.
    return new UserMovieStoreImpl(movieDao,recentlyViewedDao,favoriteDao,userListDao);
  }

  public RecentMoviesRepository createRecentlyViewed(RecentlyViewedDao dao) {
    return new RecentMoviesRepositoryImpl(dao);
  }

  /**
   * This and the next three methods each wrap only a UserListDao. If the caller passes one DAO
   * instance to all four, the renamer, membership, list and movie-list objects all work on that
   * same DAO.
   */
  public ListRenamer provideListRenamer(UserListDao userListDao) {
    return new ListRenamerImpl(userListDao);
  }

  public ListMembershipRepository provideListMembershipRepository(UserListDao userListDao) {
    return new ListMembershipRepositoryImpl(userListDao);
  }

  public UserListRepository provideUserListsRepository(UserListDao userListDao) {
    return new UserListRepositoryImpl(userListDao);
  }

  public UserMovieListDataSource provideUserMovieListDataSource(UserListDao userListDao) {
    return new UserMovieListDataSourceImpl(userListDao);
  }
}
