/*
 * Builds a UserListRepository for injection. get takes a UserListDao from provider and hands it to
 * AppModule.provideUserListsRepository through two static steps, which callers that already hold a
 * DAO or a provider can also use directly.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.userLists.UserListRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a UserListRepository from AppModule.provideUserListsRepository, built from a
 * UserListDao.
 */
public final class UserListsRepositoryFactory implements Provider<UserListRepository> {
  private final AppModule module;

  /**
   * Gives the UserListDao for every get call. Its own scoping decides whether repeated calls see
   * the same DAO.
   */
  private final Provider<UserListDao> provider;

  public UserListsRepositoryFactory(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Only constructs the factory. Neither the module nor the provider is called here.
   */
  public static UserListsRepositoryFactory create(AppModule module, Provider<UserListDao> provider) {
    return new UserListsRepositoryFactory(module, provider);
  }

  public static UserListRepository provideFromProvider(AppModule module,
      Provider<UserListDao> provider) {
    // The DAO is taken from its provider on every call, and no instance is kept.
    return provideNonNull(module, provider.get());
  }

  public static UserListRepository provideNonNull(AppModule module, UserListDao dao) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideUserListsRepository(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserListRepository get() {
    return provideFromProvider(module, provider);
  }
}
