/*
 * Provider of ListRenamer: get() reaches provideFromProvider, which takes a UserListDao from the
 * held provider, and then provideNonNull, which calls AppModule.provideListRenamer and checks the
 * result for null. The static methods let callers skip the factory object, with either a DAO
 * provider or a DAO in hand. create matches the constructor.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ListRenamer that AppModule.provideListRenamer builds from a UserListDao. No
 * instance is kept between calls.
 */
public final class ListRenamerFactory implements Provider<ListRenamer> {
  private final AppModule module;

  private final Provider<UserListDao> provider;

  public ListRenamerFactory(AppModule module, Provider<UserListDao> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ListRenamerFactory create(AppModule module, Provider<UserListDao> provider) {
    return new ListRenamerFactory(module, provider);
  }

  public static ListRenamer provideFromProvider(AppModule module, Provider<UserListDao> provider) {
    // The DAO is resolved on each call.
    return provideNonNull(module, provider.get());
  }

  public static ListRenamer provideNonNull(AppModule module, UserListDao dao) {
    // A null from the module fails fast with NullPointerException.
    return Preconditions.checkNotNull(module.provideListRenamer(dao), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ListRenamer get() {
    return provideFromProvider(module, provider);
  }
}
