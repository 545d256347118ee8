/*
 * Builds a UserListWriter for dependency injection by taking a UserListDao from its provider and
 * passing it to AppModule.createUserListWriter. get, provide and proxyProvide form one chain: the
 * instance method calls the static ones, so a caller that holds only a module and a DAO can skip
 * the provider.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.UserListDao;
import com.selmeno.themovieapp.lists.UserListWriter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a UserListWriter from AppModule.createUserListWriter. The UserListDao is resolved on
 * each get call.
 */
public final class UserListWriterFactory implements Provider<UserListWriter> {
  private final AppModule module;

  private final Provider<UserListDao> userListDaoProvider;

  public UserListWriterFactory(AppModule module, Provider<UserListDao> userListDaoProvider) {
    this.module = module;
    this.userListDaoProvider = userListDaoProvider;
  }

  @Override
  public UserListWriter get() {
    // Each call asks the provider again and calls the module again. Nothing is cached here.
    return provide(module, userListDaoProvider);
  }

  /**
   * Static counterpart of the constructor. No DAO is resolved until get is called.
   */
  public static UserListWriterFactory create(AppModule module, Provider<UserListDao> userListDaoProvider) {
    return new UserListWriterFactory(module, userListDaoProvider);
  }

  public static UserListWriter provide(AppModule module, Provider<UserListDao> userListDaoProvider) {
    return proxyProvide(module, userListDaoProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static UserListWriter proxyProvide(AppModule module, UserListDao userListDao) {
    // Works with a DAO that is already resolved, so the DAO provider is not touched here.
    return Preconditions.checkNotNull(
        module.createUserListWriter(userListDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
