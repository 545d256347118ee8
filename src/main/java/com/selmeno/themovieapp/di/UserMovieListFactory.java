/*
 * Supplies UserMovieListPresenter objects: get() passes the stored PresenterModule and providers
 * to provide(), which resolves a UserMovieListDataSource and a Scheduler and hands them to
 * proxyProvide(). There, provideUserMovieListPresenter builds the presenter, and a null result
 * raises NullPointerException. No presenter is cached, so every get() resolves both dependencies
 * again and calls the module once more.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSource;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListPresenter;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UserMovieListFactory implements Provider<UserMovieListPresenter> {
  private final PresenterModule module;

  private final Provider<UserMovieListDataSource> userMovieListDataSourceProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UserMovieListFactory(PresenterModule module,
      Provider<UserMovieListDataSource> userMovieListDataSourceProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.userMovieListDataSourceProvider = userMovieListDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserMovieListPresenter get() {
    return provide(module, userMovieListDataSourceProvider, schedulerProvider);
  }

  /**
   * Only stores the module and the providers; neither provider is queried until get() runs.
   */
  public static UserMovieListFactory create(PresenterModule module,
      Provider<UserMovieListDataSource> userMovieListDataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new UserMovieListFactory(module, userMovieListDataSourceProvider, schedulerProvider);
  }

  public static UserMovieListPresenter provide(PresenterModule module,
      Provider<UserMovieListDataSource> userMovieListDataSourceProvider,
      Provider<Scheduler> schedulerProvider) {
    return proxyProvide(module, userMovieListDataSourceProvider.get(), schedulerProvider.get());
  }

  /**
   * The data source comes first and the scheduler second, as provideUserMovieListPresenter
   * expects.
   */
  public static UserMovieListPresenter proxyProvide(PresenterModule module,
      UserMovieListDataSource userMovieListDataSource, Scheduler scheduler) {
    return Preconditions.checkNotNull(
        module.provideUserMovieListPresenter(userMovieListDataSource, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
