/*
 * Builds a UserMovieListDataSource for injection from a UserListDao. get runs provideFromProvider,
 * which resolves the DAO, then provideNonNull, which calls
 * AppModule.provideUserMovieListDataSource and rejects a null result. Both static steps can be
 * called directly with a module.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a UserMovieListDataSource from AppModule.provideUserMovieListDataSource, built on a
 * UserListDao. Nothing is cached between calls.
 */
public final class UserMovieListDataSourceFactory implements Provider<UserMovieListDataSource> {
  /**
   * Module whose provideUserMovieListDataSource builds each result. Keeping it here means every
   * get call reaches the same module.
   */
  private final AppModule module;

  private final Provider<UserListDao> provider;

  public UserMovieListDataSourceFactory(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Static counterpart of the constructor. Nothing is resolved until get runs.
   */
  public static UserMovieListDataSourceFactory create(AppModule module, Provider<UserListDao> provider) {
    return new UserMovieListDataSourceFactory(module, provider);
  }

  public static UserMovieListDataSource provideFromProvider(AppModule module,
      Provider<UserListDao> provider) {
    // The DAO provider is consulted each time, so its own scoping decides whether the DAO is
    // shared.
    return provideNonNull(module, provider.get());
  }

  public static UserMovieListDataSource provideNonNull(AppModule module, UserListDao dao) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUserMovieListDataSource(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserMovieListDataSource get() {
    return provideFromProvider(module, provider);
  }
}
