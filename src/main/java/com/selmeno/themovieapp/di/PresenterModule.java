/*
 * Builds the app's presenters by passing each one's data sources, and in most cases a Scheduler,
 * straight into a concrete constructor. Every method creates a new object on each call, and the
 * module holds no state. Any sharing of a presenter across screens therefore has to happen in
 * whatever calls these methods. Among the shown factories, only ChartMovieListPresenterFactory
 * wraps a method here; it supplies the chart source and scheduler from its own providers.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.ChartMoviesPresenter;
import com.selmeno.themovieapp.charts.ChartsPresenter;
import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.charts.RemoteChartsSource;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListPresenter;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListPresenterImpl;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieSource;
import com.selmeno.themovieapp.lists.CreateListPresenter;
import com.selmeno.themovieapp.lists.DefaultCreateListPresenter;
import com.selmeno.themovieapp.lists.UserListWriter;
import com.selmeno.themovieapp.favorites.FavoritesPresenter;
import com.selmeno.themovieapp.favorites.FavoritesPresenterImpl;
import com.selmeno.themovieapp.favorites.FavoritesRepository;
import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.HomePresenter;
import com.selmeno.themovieapp.home.HomePresenterImpl;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;
import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchPresenter;
import com.selmeno.themovieapp.hostAndSearch.SearchPresenterImpl;
import com.selmeno.themovieapp.hostAndSearch.searchResults.DefaultSearchResultPresenter;
import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchSource;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultPresenter;
import com.selmeno.themovieapp.movieDetails.MovieDetailsPresenter;
import com.selmeno.themovieapp.movieDetails.MovieDetailsPresenterBase;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import com.selmeno.themovieapp.movieDetails.UserMovieStore;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import com.selmeno.themovieapp.movieDetails.userlist.ListsPresenter;
import com.selmeno.themovieapp.movieDetails.userlist.ListsPresenterImpl;
import com.selmeno.themovieapp.personDetails.PersonDetailsPresenter;
import com.selmeno.themovieapp.personDetails.PersonDetailsPresenterImpl;
import com.selmeno.themovieapp.personDetails.PersonRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedPresenter;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedPresenterImpl;
import com.selmeno.themovieapp.userLists.UserListRepository;
import com.selmeno.themovieapp.userLists.UserListsPresenter;
import com.selmeno.themovieapp.userLists.UserListsPresenterImpl;
import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import com.selmeno.themovieapp.userLists.rename.RenameListPresenter;
import com.selmeno.themovieapp.userLists.rename.RenameListPresenterImpl;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSource;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListPresenter;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListPresenterImpl;

import io.reactivex.Scheduler;

public class PresenterModule {
    public ChartMovieListPresenter provideChartMovieListPresenter(
            ChartMovieSource source,
            Scheduler scheduler
    ) {
        // The source goes first and the scheduler second, the same order
        // ChartMovieListPresenterFactory.provideNonNull passes them in.
        return new ChartMovieListPresenterImpl(source, scheduler);
    }

    public ChartsPresenter provideChartsPresenter(
            RemoteChartsSource remoteSource,
            LocalChartsSource localSource, Scheduler scheduler
    ) {
        // Passes the remote source ahead of the local one, followed by the scheduler. How the
        // presenter combines the two sources is up to ChartMoviesPresenter.
        return new ChartMoviesPresenter(remoteSource, localSource, scheduler);
    }

    /**
     * Gets no scheduler, so any threading for list creation is left to DefaultCreateListPresenter
     * or the UserListWriter it wraps.
     */
    public CreateListPresenter provideCreateListPresenter(
            UserListWriter userListWriter
    ) {
        return new DefaultCreateListPresenter(userListWriter);
    }

    /**
     * Follows the pattern shared by most methods here: one data dependency, then the scheduler,
     * passed in the order received.
     */
    public FavoritesPresenter provideFavoritesPresenter(
            FavoritesRepository repository,
            Scheduler scheduler
    ) {
        return new FavoritesPresenterImpl(repository, scheduler);
    }

    /**
     * The parameter named source is the local home source. Both sources and the scheduler are
     * handed over unchanged.
     */
    public HomePresenter provideHomePresenter(
            HomeMovieSource homeMovieSource,
            LocalHomeMovieSource source,
            Scheduler scheduler
    ) {
        // HomeMovieSource goes before LocalHomeMovieSource to match the HomePresenterImpl
        // constructor.
        return new HomePresenterImpl(homeMovieSource, source, scheduler);
    }

    /**
     * The returned SearchPresenter works from two sources, one for movie data and one for search
     * data, plus the scheduler.
     */
    public SearchPresenter provideHostPresenter(
            MovieDataSource movieDataSource,
            SearchDataSource searchDataSource,
            Scheduler scheduler
    ) {
        // SearchPresenterImpl gets the movie source, then the search source, then the scheduler.
        return new SearchPresenterImpl(movieDataSource, searchDataSource, scheduler);
    }

    /**
     * The parameters arrive as scheduler, fetcher, store, but MovieDetailsPresenter takes the
     * fetcher first. The call reorders them, and that reordering must be kept if either signature
     * changes. The declared return type is MovieDetailsPresenterBase.
     */
    public MovieDetailsPresenterBase provideMovieDetailsPresenter(
            Scheduler scheduler,
            MovieFetcher movieFetcher,
            UserMovieStore userMovieStore
    ) {
        return new MovieDetailsPresenter(movieFetcher, scheduler, userMovieStore);
    }

    /**
     * The repository is passed first and the scheduler second, as in the favorites and recently
     * viewed methods.
     */
    public PersonDetailsPresenter providePersonDetailsPresenter(
            PersonRepository repository,
            Scheduler scheduler
    ) {
        return new PersonDetailsPresenterImpl(repository, scheduler);
    }

    /**
     * The recently viewed presenter is built fresh each call from the repository and the
     * scheduler.
     */
    public RecentlyViewedPresenter provideRecentlyViewedPresenter(
            RecentMoviesRepository repository,
            Scheduler scheduler
    ) {
        return new RecentlyViewedPresenterImpl(repository, scheduler);
    }

    /**
     * Like list creation, renaming gets no scheduler, so the presenter receives only the
     * ListRenamer.
     */
    public RenameListPresenter provideRenameListPresenter(
            ListRenamer listRenamer
    ) {
        return new RenameListPresenterImpl(listRenamer);
    }

    /**
     * The search source is passed ahead of the scheduler. SearchResultsFactory is one shown way to
     * obtain that MovieSearchSource.
     */
    public SearchResultPresenter provideSearchResultsPresenter(
            MovieSearchSource source,
            Scheduler scheduler
    ) {
        return new DefaultSearchResultPresenter(source, scheduler);
    }

    /**
     * Gets only the membership repository; this presenter is also built without a scheduler.
     */
    public ListsPresenter provideListsPresenter(ListMembershipRepository repository) {
        return new ListsPresenterImpl(repository);
    }

    /**
     * The repository comes first and the scheduler second; the method keeps no reference to either
     * after construction.
     */
    public UserListsPresenter provideUserListsPresenter(
            UserListRepository repository,
            Scheduler scheduler
    ) {
        return new UserListsPresenterImpl(repository, scheduler);
    }

    /**
     * The data source comes first and the scheduler second, matching the other list-related
     * presenter that takes a scheduler.
     */
    public UserMovieListPresenter provideUserMovieListPresenter(
            UserMovieListDataSource dataSource,
            Scheduler scheduler
    ) {
        return new UserMovieListPresenterImpl(dataSource, scheduler);
    }
}
