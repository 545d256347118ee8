package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ListRenamer that AppModule.provideUserListsPresenter builds from a UserListDao. No
 * instance is kept between calls.
 */
public final class UserListsFactory2 implements Provider<ListRenamer> {
  private final AppModule module;

  private final Provider<UserListDao> provider;

  public UserListsFactory2(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserListsFactory2 create(AppModule module, Provider<UserListDao> provider) {
    return new UserListsFactory2(module, provider);
  }

  public static ListRenamer provideFromProvider(AppModule module, Provider<UserListDao> provider) {
    // The DAO is resolved on each call.
    return provideNonNull(module, provider.get());
  }

  public static ListRenamer provideNonNull(AppModule module, UserListDao dao) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(module.provideUserListsPresenter(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListRenamer get() {
    return provideFromProvider(module, provider);
  }
}
