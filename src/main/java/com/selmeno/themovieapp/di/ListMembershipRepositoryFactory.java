/*
 * Provider of ListMembershipRepository: get() calls provideFromProvider, which takes a UserListDao
 * from the injected DAO provider and passes it to provideNonNull. There,
 * AppModule.provideListMembershipRepository builds the repository and a null result is refused.
 * The provider is held rather than a DAO, so each repository uses whatever DAO that provider
 * returns at that moment. create and the constructor are interchangeable.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ListMembershipRepository that AppModule.provideListMembershipRepository builds from a
 * UserListDao. Nothing is cached between get() calls.
 */
public final class ListMembershipRepositoryFactory implements Provider<ListMembershipRepository> {
  /**
   * The repository comes from this module; the factory only passes the DAO through.
   */
  private final AppModule module;

  private final Provider<UserListDao> provider;

  public ListMembershipRepositoryFactory(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListMembershipRepositoryFactory create(AppModule module, Provider<UserListDao> provider) {
    return new ListMembershipRepositoryFactory(module, provider);
  }

  public static ListMembershipRepository provideFromProvider(AppModule module,
      Provider<UserListDao> provider) {
    // The DAO provider is consulted on every call, not at construction.
    return provideNonNull(module, provider.get());
  }

  public static ListMembershipRepository provideNonNull(AppModule module, UserListDao dao) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideListMembershipRepository(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListMembershipRepository get() {
    return provideFromProvider(module, provider);
  }
}
