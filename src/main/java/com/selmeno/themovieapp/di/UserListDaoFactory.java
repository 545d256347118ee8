/*
 * Provider of UserListDao: get() calls provideInstance, which reads an AppDatabase from
 * databaseProvider and hands it to proxyProvideDao, where DaoModule.provideUserListDao returns the
 * DAO for that database. The module and the database provider are fixed at construction, and
 * create only forwards to the constructor. Callers that already hold the database can call
 * proxyProvideDao directly.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.common.room.AppDatabase;
import com.selmeno.themovieapp.common.room.UserListDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the UserListDao. Nothing is cached here: each get() reads the database provider and
 * asks the module again.
 */
public final class UserListDaoFactory implements Provider<UserListDao> {
  private final DaoModule module;

  private final Provider<AppDatabase> databaseProvider;

  public UserListDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserListDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static UserListDaoFactory create(DaoModule module, Provider<AppDatabase> databaseProvider) {
    return new UserListDaoFactory(module, databaseProvider);
  }

  public static UserListDao provideInstance(DaoModule module, Provider<AppDatabase> databaseProvider) {
    // Whether the same database object comes back each time is up to databaseProvider.
    return proxyProvideDao(module, databaseProvider.get());
  }

  public static UserListDao proxyProvideDao(DaoModule instance, AppDatabase database) {
    // A null from provideUserListDao fails here with this message, so callers never get a null
    // DAO.
    return Preconditions.checkNotNull(instance.provideUserListDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
