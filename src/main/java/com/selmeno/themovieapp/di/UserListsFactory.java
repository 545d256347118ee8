/*
 * Supplies UserListsPresenter objects by resolving a UserListRepository and a Scheduler from their
 * providers on each get() and passing both to PresenterModule.provideUserListsPresenter.
 * proxyProvide() makes that call and throws NullPointerException if the module returns null. The
 * factory holds no presenter, so each get() asks the module again; whether it builds a new
 * presenter is up to PresenterModule.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.userLists.UserListRepository;
import com.selmeno.themovieapp.userLists.UserListsPresenter;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class UserListsFactory implements Provider<UserListsPresenter> {
  private final PresenterModule module;

  private final Provider<UserListRepository> userListRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UserListsFactory(PresenterModule module,
      Provider<UserListRepository> userListRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.userListRepositoryProvider = userListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UserListsPresenter get() {
    return provide(module, userListRepositoryProvider, schedulerProvider);
  }

  public static UserListsFactory create(PresenterModule module,
      Provider<UserListRepository> userListRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new UserListsFactory(module, userListRepositoryProvider, schedulerProvider);
  }

  public static UserListsPresenter provide(PresenterModule module,
      Provider<UserListRepository> userListRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    // The repository provider is queried before the scheduler provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvide(module, userListRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Lets a caller that already has both dependencies build the presenter without going through the
   * providers.
   */
  public static UserListsPresenter proxyProvide(PresenterModule module,
      UserListRepository userListRepository, Scheduler scheduler) {
    return Preconditions.checkNotNull(
        module.provideUserListsPresenter(userListRepository, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
