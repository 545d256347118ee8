/*
 * Builds the app's object graph and then hands presenters to its screens, and a Gson to App.
 * Builder.build fills in default modules and calls the private constructor, whose initialize step
 * wires every provider field; later inject calls only read those fields. Each provider field is a
 * DoubleCheck wrapper, so a service, DAO, data source or repository is built on its first get and
 * then shared for the component's life. Six presenters come from such cached providers and are
 * shared by every screen of their type, while the eight private presenter methods ask
 * PresenterModule again on each inject call.
 */
package com.selmeno.themovieapp.di;

import android.content.Context;

import com.google.gson.Gson;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.AppInjector;
import com.selmeno.themovieapp.charts.ChartsFragment;
import com.selmeno.themovieapp.charts.ChartsFragmentInjector;
import com.selmeno.themovieapp.charts.ChartsPresenter;
import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.charts.RemoteChartsSource;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListFragment;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListInjector;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListPresenter;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieSource;
import com.selmeno.themovieapp.common.api.GenreApi;
import com.selmeno.themovieapp.common.api.MovieApi;
import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.ChartDao;
import com.selmeno.themovieapp.common.room.FavoriteDao;
import com.selmeno.themovieapp.common.room.MovieDao;
import com.selmeno.themovieapp.common.room.RecentlyViewedDao;
import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.favorites.FavoritesFragmentInjector;
import com.selmeno.themovieapp.favorites.FavoritesPresenter;
import com.selmeno.themovieapp.favorites.FavoritesRepository;
import com.selmeno.themovieapp.home.HomeFragment;
import com.selmeno.themovieapp.home.HomeFragmentInjector;
import com.selmeno.themovieapp.home.HomeMovieSource;
import com.selmeno.themovieapp.home.HomePresenter;
import com.selmeno.themovieapp.home.LocalHomeMovieSource;
import com.selmeno.themovieapp.home.MovieService;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;
import com.selmeno.themovieapp.hostAndSearch.MovieDataSource;
import com.selmeno.themovieapp.hostAndSearch.PresenterInjector;
import com.selmeno.themovieapp.hostAndSearch.SearchApi;
import com.selmeno.themovieapp.hostAndSearch.SearchDataSource;
import com.selmeno.themovieapp.hostAndSearch.SearchPresenter;
import com.selmeno.themovieapp.hostAndSearch.searchResults.MovieSearchSource;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultFragment;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultInjector;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultPresenter;
import com.selmeno.themovieapp.lists.CreateListDialog;
import com.selmeno.themovieapp.lists.CreateListDialogInjector;
import com.selmeno.themovieapp.lists.CreateListPresenter;
import com.selmeno.themovieapp.lists.UserListWriter;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;
import com.selmeno.themovieapp.movieDetails.MovieDetailsInjector;
import com.selmeno.themovieapp.movieDetails.MovieDetailsPresenterBase;
import com.selmeno.themovieapp.movieDetails.MovieFetcher;
import com.selmeno.themovieapp.movieDetails.UserMovieStore;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import com.selmeno.themovieapp.movieDetails.userlist.ListsDialogFragment;
import com.selmeno.themovieapp.movieDetails.userlist.ListsDialogInjector;
import com.selmeno.themovieapp.movieDetails.userlist.ListsPresenter;
import com.selmeno.themovieapp.personDetails.PersonApi;
import com.selmeno.themovieapp.personDetails.PersonDetailsFragment;
import com.selmeno.themovieapp.personDetails.PersonDetailsInjector;
import com.selmeno.themovieapp.personDetails.PersonDetailsPresenter;
import com.selmeno.themovieapp.personDetails.PersonRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedFragment;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedFragmentInjector;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedPresenter;
import com.selmeno.themovieapp.userLists.UserListRepository;
import com.selmeno.themovieapp.userLists.UserListsFragment;
import com.selmeno.themovieapp.userLists.UserListsPresenter;
import com.selmeno.themovieapp.userLists.UserListsPresenterBinder;
import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import com.selmeno.themovieapp.userLists.rename.RenameDialogInjector;
import com.selmeno.themovieapp.userLists.rename.RenameListDialog;
import com.selmeno.themovieapp.userLists.rename.RenameListPresenter;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSource;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListFragment;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListFragmentInjector;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Each public inject overload below takes one screen type, or App, and forwards to a private
 * inject method that passes a presenter to that screen's static injector helper.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Each provider field is assigned in initialize, from DoubleCheck.provider over the matching generated
     * factory.
     */
    private Provider<ChartDao> chartDaoProvider;

    /**
     * Shared by all five DAO factories; the cached AppDatabase is first requested when the first
     * DAO is, not during initialize.
     */
    private Provider<AppDatabase> appDatabaseProvider;

    private Provider<ChartMovieSource> chartMovieSourceProvider;

    private Provider<ChartMovieListPresenter>
            chartMovieListPresenterProvider;

    /**
     * Comes from ApplicationModule, the one module build insists on; the six ServiceModule
     * factories and AppDatabaseFactory all capture this same provider, so initialize sets it
     * before any of them.
     */
    private Provider<Context>
            contextProvider;

    /**
     * Built from DatabaseModule and read only by injectApp.
     */
    private Provider<Gson> gsonProvider;

    private Provider<ListMembershipRepository>
            listMembershipRepositoryProvider;

    private Provider<ListRenamer> listRenamerProvider;

    private Provider<RecentlyViewedDao> recentlyViewedDaoProvider;

    private Provider<MovieDao> movieDaoProvider;

    private Provider<FavoriteDao> favoriteDaoProvider;

    private Provider<FavoritesRepository> favoritesRepositoryProvider;

    private Provider<RecentMoviesRepository> recentMoviesRepositoryProvider;

    private Provider<UserListDao> userListDaoProvider;

    private Provider<HomeMovieSource> homeMovieSourceProvider;

    private Provider<LocalHomeMovieSource>
            localHomeMovieSourceProvider;

    /**
     * Held as the module itself, not wrapped, because the eight uncached presenter methods pass it
     * to static factory methods on every inject.
     */
    private PresenterModule presenterModule;

    private Provider<SearchApi> searchApiProvider;

    /**
     * Built from AppModule over four DAO providers rather than from ServiceModule.
     */
    private Provider<SearchDataSource> searchDataSourceProvider;

    private Provider<MovieApi> movieApiProvider;

    /**
     * The only source that combines all three API providers: genre, movie and search.
     */
    private Provider<MovieDataSource> movieDataSourceProvider;

    private Provider<GenreApi> genreApiProvider;

    private Provider<ChartsPresenter> chartsPresenterProvider;

    private Provider<RemoteChartsSource>
            remoteChartsSourceProvider;

    private Provider<LocalChartsSource>
            localChartsSourceProvider;

    private Provider<PersonApi> personApiProvider;

    private Provider<PersonRepository>
            personDetailsRepositoryProvider;

    /**
     * One Scheduler from DatabaseModule, passed to every presenter that takes one, cached or not.
     */
    private Provider<Scheduler> schedulerProvider;

    /**
     * Fully qualified because MovieApi already names the common.api type. This is the
     * movieDetails type, a separate dependency.
     */
    private Provider<com.selmeno.themovieapp.movieDetails.MovieApi>
            movieDetailsApiProvider;

    private Provider<MovieFetcher> movieFetcherProvider;

    private Provider<UserMovieStore> userMovieStoreProvider;

    private Provider<UserListRepository>
            userListRepositoryProvider;

    private Provider<UserListsPresenter>
            userListsPresenterProvider;

    private Provider<MovieSearchSource>
            movieSearchSourceProvider;

    private Provider<MovieService> movieServiceProvider;

    /**
     * Only applicationModule has a setter; the other six modules stay null until build creates
     * them with their no-argument constructors.
     */
    public static final class Builder {
        private DatabaseModule databaseModule;

        private ApplicationModule applicationModule;

        private ServiceModule serviceModule;

        private ProvidersModule providersModule;

        private DaoModule daoModule;

        private AppModule appModule;

        private PresenterModule presenterModule;

        /**
         * Private, so instances come only from AppComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * databaseModule is defaulted before the applicationModule check, so it is set even on the
         * failing path, which throws IllegalStateException with ApplicationModule's canonical name
         * plus " must be set". When applicationModule is present, every other null module gets a
         * default instance and the builder itself goes to the constructor, which reads the module
         * fields directly.
         */
        public AppComponent build() {
            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (this.applicationModule != null) {
                if (this.serviceModule == null) {
                    this.serviceModule = new ServiceModule();
                }
                if (this.providersModule == null) {
                    this.providersModule = new ProvidersModule();
                }
                if (this.daoModule == null) {
                    this.daoModule = new DaoModule();
                }
                if (this.appModule == null) {
                    this.appModule = new AppModule();
                }
                if (this.presenterModule == null) {
                    this.presenterModule = new PresenterModule();
                }
                return new AppComponentImpl(this);
            }
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull throws NullPointerException right here for a null module, so the null
            // check in build only fires when this setter was never called; returns this for
            // chaining.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }
    }

    /**
     * Each call gives a fresh Builder, and each component built from one has its own set of
     * DoubleCheck caches.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Run on every CreateListDialog injection with no caching in this class, while the
     * UserListWriter passed in is the component's cached one.
     */
    private CreateListPresenter createListPresenter() {
        return CreateListPresenterFactory
                .provideCreateListPresenter(presenterModule, userListWriterProvider.get());
    }

    /**
     * Called on every HomeFragment injection; the three gets run in argument order, and each
     * builds its cached object only on first use.
     */
    private HomePresenter homePresenter() {
        return HomePresenterFactory
                .provideHomePresenter(presenterModule, homeMovieSourceProvider.get(),
                        localHomeMovieSourceProvider.get(), schedulerProvider.get());
    }

    /**
     * Called for each HostActivity injection, over the shared MovieDataSource, SearchDataSource
     * and Scheduler.
     */
    private SearchPresenter searchPresenter() {
        return SearchPresenterFactory
                .provideSearchPresenter(presenterModule, movieDataSourceProvider.get(),
                        searchDataSourceProvider.get(), schedulerProvider.get());
    }

    /**
     * Arguments go scheduler first here, to match MovieDetailsPresenterFactory's parameter order;
     * the other presenter factories that take a scheduler take it last.
     */
    private MovieDetailsPresenterBase movieDetailsPresenter() {
        return MovieDetailsPresenterFactory
                .provideMovieDetailsPresenter(presenterModule, schedulerProvider.get(),
                        movieFetcherProvider.get(), userMovieStoreProvider.get());
    }

    /**
     * Called per PersonDetailsFragment, over the cached PersonRepository, which is built from
     * personApiProvider.
     */
    private PersonDetailsPresenter personDetailsPresenter() {
        return PersonDetailsPresenterFactory
                .providePersonDetailsPresenter(presenterModule, personDetailsRepositoryProvider.get(),
                        schedulerProvider.get());
    }

    /**
     * The cached ListRenamer is built from userListDaoProvider, the same cached provider the other
     * user-list stores draw on.
     */
    private RenameListPresenter renameListPresenter() {
        return RenameListPresenterFactory
                .provideRenameListPresenter(presenterModule, listRenamerProvider.get());
    }

    /**
     * Called for each SearchResultFragment; movieSearchSourceProvider and movieDataSourceProvider
     * both capture the same cached searchApiProvider.
     */
    private SearchResultPresenter searchResultPresenter() {
        return SearchResultsProviderFactory
                .provideSearchResultPresenter(presenterModule, movieSearchSourceProvider.get(),
                        schedulerProvider.get());
    }

    /**
     * Called for each ListsDialogFragment, over the cached ListMembershipRepository.
     */
    private ListsPresenter listsPresenter() {
        return ListsPresenterFactory
                .provideListsPresenter(presenterModule, listMembershipRepositoryProvider.get());
    }


    /**
     * Order matters here: each create call copies the current value of the provider fields passed
     * to it, so a field used before its own assignment would be captured as null and fail only
     * later, on get. For example, contextProvider is set before the six ServiceModule factories
     * and AppDatabaseFactory, appDatabaseProvider before the five DAO factories, and
     * userListDaoProvider before every store that reads it. No get runs during initialize, so
     * nothing is built yet; each object appears on the first inject that needs it.
     */
    private void initialize(final Builder builder) {
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.databaseModule));
        // Copied early, since the presenter methods read this field rather than the builder.
        this.presenterModule = builder.presenterModule;
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
        // The six ServiceModule factories each capture contextProvider, set just above.
        this.genreApiProvider =
                DoubleCheck
                        .provider(CommonGenreServiceFactory
                                .create(builder.serviceModule, contextProvider));
        // Captured by the host search source, the remote charts source and the chart movie list
        // source.
        this.movieApiProvider =
                DoubleCheck
                        .provider(CommonMovieServiceFactory
                                .create(builder.serviceModule, contextProvider));
        // Captured by movieDataSourceProvider and movieSearchSourceProvider.
        this.searchApiProvider =
                DoubleCheck
                        .provider(HostServiceFactory
                                .create(builder.serviceModule, contextProvider));
        // Captures the genre, movie and search API providers, so those three are assigned just
        // above.
        this.movieDataSourceProvider =
                DoubleCheck
                        .provider(HostAndSearchFactory
                                .create(builder.providersModule, genreApiProvider, movieApiProvider,
                                        searchApiProvider));
        // Every DAO provider below captures this provider, so it must come before the first DAO
        // factory.
        this.appDatabaseProvider =
                DoubleCheck
                        .provider(AppDatabaseFactory
                                .create(builder.databaseModule, contextProvider));
        // Captured by four consumers: the search data source, the local home source, the user
        // movie store and the recent movies repository.
        this.recentlyViewedDaoProvider =
                DoubleCheck
                        .provider(RecentlyViewedDaoFactory
                                .create(builder.daoModule, appDatabaseProvider));
        this.favoriteDaoProvider =
                DoubleCheck.provider(FavoriteDaoFactory
                        .create(builder.daoModule, appDatabaseProvider));
        this.chartDaoProvider =
                DoubleCheck
                        .provider(ChartDaoFactory
                                .create(builder.daoModule, appDatabaseProvider));
        this.movieDaoProvider =
                DoubleCheck
                        .provider(MovieDaoFactory
                                .create(builder.daoModule, appDatabaseProvider));
        // Captures four DAO providers, all assigned just above.
        this.searchDataSourceProvider =
                DoubleCheck
                        .provider(SearchFactory
                                .create(builder.appModule, recentlyViewedDaoProvider,
                                        favoriteDaoProvider, chartDaoProvider, movieDaoProvider));
        // Assigned before the first presenter factory that captures it, at
        // recentlyViewedPresenterProvider.
        this.schedulerProvider =
                DoubleCheck.provider(SchedulerFactory
                        .create(builder.databaseModule));
        this.movieServiceProvider =
                DoubleCheck
                        .provider(HomeServiceFactory
                                .create(builder.serviceModule, contextProvider));
        // Needs movieServiceProvider, assigned just above.
        this.homeMovieSourceProvider =
                DoubleCheck
                        .provider(HomeListFactory
                                .create(builder.providersModule, movieServiceProvider));
        this.localHomeMovieSourceProvider =
                DoubleCheck
                        .provider(HomeFactory
                                .create(builder.appModule, recentlyViewedDaoProvider,
                                        favoriteDaoProvider));
        // Distinct from movieApiProvider; only the MovieFetcher below captures it.
        this.movieDetailsApiProvider =
                DoubleCheck
                        .provider(MovieDetailsServiceFactory
                                .create(builder.serviceModule, contextProvider));
        this.movieFetcherProvider =
                DoubleCheck
                        .provider(MovieFetcherFactory
                                .create(builder.providersModule, movieDetailsApiProvider));
        // Must precede userMovieStoreProvider and the five user-list stores further down that
        // capture it.
        userListDaoProvider =
                DoubleCheck
                        .provider(UserListDaoFactory
                                .create(builder.daoModule, appDatabaseProvider));
        // Captures four DAO providers: movie, recently viewed, favorite and user list.
        this.userMovieStoreProvider =
                DoubleCheck
                        .provider(MovieDetailsFactory
                                .create(builder.appModule, movieDaoProvider, recentlyViewedDaoProvider,
                                        favoriteDaoProvider, userListDaoProvider));
        this.recentMoviesRepositoryProvider =
                DoubleCheck
                        .provider(RecentlyViewedFactory
                                .create(builder.appModule, recentlyViewedDaoProvider));
        // First of the six presenters cached per component; every RecentlyViewedFragment gets this
        // same instance.
        this.recentlyViewedPresenterProvider =
                DoubleCheck
                        .provider(RecentlyViewedPresenterFactory
                                .create(builder.presenterModule, recentMoviesRepositoryProvider,
                                        schedulerProvider));
        this.favoritesRepositoryProvider =
                DoubleCheck
                        .provider(FavoritesFactory
                                .create(builder.appModule, favoriteDaoProvider));
        // Captures favoritesRepositoryProvider from the statement before and the shared scheduler.
        this.favoritesPresenterProvider =
                DoubleCheck
                        .provider(FavoritesPresenterFactory
                                .create(builder.presenterModule, favoritesRepositoryProvider, schedulerProvider));
        this.personApiProvider =
                DoubleCheck
                        .provider(PersonDetailsServiceFactory
                                .create(builder.serviceModule, contextProvider));
        // Captures personApiProvider, assigned just above.
        this.personDetailsRepositoryProvider =
                DoubleCheck
                        .provider(PersonDetailsFactory
                                .create(builder.providersModule, personApiProvider));
        // Captures the same genre and movie API providers built for movieDataSourceProvider.
        this.remoteChartsSourceProvider =
                DoubleCheck
                        .provider(ChartsFactory
                                .create(builder.providersModule, genreApiProvider, movieApiProvider));
        // Local charts capture only the ChartDao provider.
        this.localChartsSourceProvider =
                DoubleCheck
                        .provider(ChartsRepositoryFactory
                                .create(builder.appModule, chartDaoProvider));
        // All three captured providers, remote, local and scheduler, are already set here.
        this.chartsPresenterProvider =
                DoubleCheck
                        .provider(ChartsPresenterFactory
                                .create(builder.presenterModule, remoteChartsSourceProvider,
                                        localChartsSourceProvider, schedulerProvider));
        this.chartMovieSourceProvider =
                DoubleCheck
                        .provider(ChartMovieListFactory
                                .create(builder.providersModule, movieApiProvider));
        // Captures chartMovieSourceProvider from the previous statement and the shared scheduler.
        this.chartMovieListPresenterProvider =
                DoubleCheck
                        .provider(ChartMovieListPresenterFactory
                                .create(builder.presenterModule, chartMovieSourceProvider, schedulerProvider));
        this.userListRepositoryProvider =
                DoubleCheck
                        .provider(UserListsRepositoryFactory
                                .create(builder.appModule, userListDaoProvider));
        // Cached, so all UserListsFragment instances share one presenter over the
        // UserListRepository.
        this.userListsPresenterProvider =
                DoubleCheck
                        .provider(UserListsFactory
                                .create(builder.presenterModule, userListRepositoryProvider, schedulerProvider));
        this.listMembershipRepositoryProvider =
                DoubleCheck
                        .provider(ListMembershipRepositoryFactory
                                .create(builder.appModule, userListDaoProvider));
        // This field and the others declared after initialize work the same way; only the order of
        // assignments here matters, not where a field is declared.
        this.userMovieListDataSourceProvider =
                DoubleCheck
                        .provider(UserMovieListDataSourceFactory
                                .create(builder.appModule, userListDaoProvider));
        // Cached like the other five presenters above; it captures the data source assigned just
        // before.
        this.userMovieListPresenterProvider =
                DoubleCheck
                        .provider(UserMovieListFactory
                                .create(builder.presenterModule, userMovieListDataSourceProvider, schedulerProvider));
        // Read only by createListPresenter, so the writer is first built on the first
        // CreateListDialog injection.
        this.userListWriterProvider =
                DoubleCheck
                        .provider(UserListWriterFactory
                                .create(builder.appModule, userListDaoProvider));
        this.listRenamerProvider =
                DoubleCheck
                        .provider(ListRenamerFactory
                                .create(builder.appModule, userListDaoProvider));
        // Last assignment; shares searchApiProvider with movieDataSourceProvider.
        this.movieSearchSourceProvider =
                DoubleCheck
                        .provider(SearchResultsFactory
                                .create(builder.providersModule, searchApiProvider));
    }

    private Provider<UserListWriter> userListWriterProvider;

    private Provider<UserMovieListDataSource> userMovieListDataSourceProvider;

    private Provider<UserMovieListPresenter> userMovieListPresenterProvider;

    private Provider<RecentlyViewedPresenter> recentlyViewedPresenterProvider;

    private Provider<FavoritesPresenter> favoritesPresenterProvider;

    /**
     * The first call builds Gson through the DatabaseModule factory; later calls hand App the same
     * instance.
     */
    private App injectApp(App instance) {
        AppInjector.inject(instance, gsonProvider.get());
        return instance;
    }

    /**
     * Every public inject overload forwards to a private inject method; the instance those return
     * is dropped.
     */
    @Override
    public void inject(RenameListDialog renameListDialog) {
        injectRenameListDialog(renameListDialog);
    }

    @Override
    public void inject(ChartMovieListFragment chartMovieListFragment) {
        injectChartMovieListFragment(chartMovieListFragment);
    }

    @Override
    public void inject(ListsDialogFragment listsDialogFragment) {
        injectListsDialogFragment(listsDialogFragment);
    }

    @Override
    public void inject(MovieDetailsFragment movieDetailsFragment) {
        injectMovieDetailsFragment(movieDetailsFragment);
    }

    @Override
    public void inject(UserMovieListFragment userMovieListFragment) {
        injectUserMovieListFragment(userMovieListFragment);
    }

    @Override
    public void inject(SearchResultFragment searchResultFragment) {
        injectSearchResultFragment(searchResultFragment);
    }

    @Override
    public void inject(PersonDetailsFragment personDetailsFragment) {
        injectPersonDetailsFragment(personDetailsFragment);
    }

    @Override
    public void inject(HostActivity hostActivity) {
        injectHostActivity(hostActivity);
    }

    @Override
    public void inject(ChartsFragment chartsFragment) {
        injectChartsFragment(chartsFragment);
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
        injectFavoritesFragment(favoritesFragment);
    }

    @Override
    public void inject(RecentlyViewedFragment recentlyViewedFragment) {
        injectRecentlyViewedFragment(recentlyViewedFragment);
    }

    @Override
    public void inject(CreateListDialog createListDialog) {
        injectCreateListDialog(createListDialog);
    }

    /**
     * App receives only the cached Gson, not a presenter.
     */
    @Override
    public void inject(App app) {
        injectApp(app);
    }

    @Override
    public void inject(UserListsFragment userListsFragment) {
        injectUserListsFragment(userListsFragment);
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    /**
     * initialize runs before the constructor returns, so a component from build is fully wired;
     * the builder is not kept, only its presenterModule.
     */
    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * The presenter is requested from PresenterModule on every call.
     */
    private CreateListDialog injectCreateListDialog(CreateListDialog instance) {
        CreateListDialogInjector.inject(instance, createListPresenter());
        return instance;
    }

    /**
     * Cached presenter: every FavoritesFragment injected from this component gets the same
     * FavoritesPresenter.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
        FavoritesFragmentInjector
                .injectPresenter(instance, favoritesPresenterProvider.get());
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragmentInjector.injectPresenter(instance, homePresenter());
        return instance;
    }

    /**
     * HostActivity's presenter goes through PresenterInjector from the hostAndSearch package.
     */
    private HostActivity injectHostActivity(HostActivity instance) {
        PresenterInjector.injectPresenter(instance, searchPresenter());
        return instance;
    }

    /**
     * Uses setPresenter with a MovieDetailsPresenterBase, not injectPresenter.
     */
    private MovieDetailsFragment injectMovieDetailsFragment(MovieDetailsFragment instance) {
        MovieDetailsInjector.setPresenter(instance, movieDetailsPresenter());
        return instance;
    }

    private PersonDetailsFragment injectPersonDetailsFragment(PersonDetailsFragment instance) {
        PersonDetailsInjector.injectPresenter(instance, personDetailsPresenter());
        return instance;
    }

    /**
     * Every RecentlyViewedFragment gets the one cached presenter.
     */
    private RecentlyViewedFragment injectRecentlyViewedFragment(RecentlyViewedFragment instance) {
        RecentlyViewedFragmentInjector
                .injectPresenter(instance, recentlyViewedPresenterProvider.get());
        return instance;
    }

    /**
     * The presenter is requested again for each dialog.
     */
    private RenameListDialog injectRenameListDialog(RenameListDialog instance) {
        RenameDialogInjector.injectPresenter(instance, renameListPresenter());
        return instance;
    }

    private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
        SearchResultInjector.injectPresenter(instance, searchResultPresenter());
        return instance;
    }

    private ListsDialogFragment injectListsDialogFragment(ListsDialogFragment instance) {
        ListsDialogInjector.injectPresenter(instance, listsPresenter());
        return instance;
    }

    /**
     * The cached UserListsPresenter is attached through UserListsPresenterBinder.bindPresenter.
     */
    private UserListsFragment injectUserListsFragment(UserListsFragment instance) {
        UserListsPresenterBinder
                .bindPresenter(instance, userListsPresenterProvider.get());
        return instance;
    }

    /**
     * Shares the cached UserMovieListPresenter across all UserMovieListFragment injections.
     */
    private UserMovieListFragment injectUserMovieListFragment(UserMovieListFragment instance) {
        UserMovieListFragmentInjector
                .injectPresenter(instance, userMovieListPresenterProvider.get());
        return instance;
    }

    /**
     * Shares the cached ChartMovieListPresenter across ChartMovieListFragment injections.
     */
    private ChartMovieListFragment injectChartMovieListFragment(ChartMovieListFragment instance) {
        ChartMovieListInjector
                .injectPresenter(instance, chartMovieListPresenterProvider.get());
        return instance;
    }

    /**
     * ChartsFragmentInjector.inject receives the same cached ChartsPresenter for every
     * ChartsFragment.
     */
    private ChartsFragment injectChartsFragment(ChartsFragment instance) {
        ChartsFragmentInjector
                .inject(instance, chartsPresenterProvider.get());
        return instance;
    }

}
