/*
 * Builds a FavoritesPresenter from PresenterModule, taking the repository and scheduler from
 * providers. get passes the stored module and providers to provideFromProvider, which resolves
 * both and calls provideNonNull for the module call and null check.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.favorites.FavoritesPresenter;
import com.selmeno.themovieapp.favorites.FavoritesRepository;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class FavoritesPresenterFactory
        implements Provider {

  private final PresenterModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FavoritesPresenterFactory(
          PresenterModule module,
          Provider<FavoritesRepository> favoritesRepositoryProvider,
          Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * No caching here; AppComponentImpl wraps this factory in DoubleCheck so all FavoritesFragment
   * injections share one presenter.
   */
  @Override
  public FavoritesPresenter get() {
    return provideFromProvider(module, favoritesRepositoryProvider, schedulerProvider);
  }

  /**
   * Stores the arguments only; the repository and scheduler are not built until the first get.
   */
  public static FavoritesPresenterFactory create(
          PresenterModule module,
          Provider<FavoritesRepository> favoritesRepositoryProvider,
          Provider<Scheduler> schedulerProvider) {
    return new FavoritesPresenterFactory(
        module, favoritesRepositoryProvider, schedulerProvider);
  }

  public static FavoritesPresenter provideFromProvider(
          PresenterModule module,
          Provider<FavoritesRepository>
          favoritesRepositoryProvider,
          Provider<Scheduler>
          schedulerProvider) {
    // The repository is resolved before the scheduler, so on first use FavoritesRepository is
    // built first.
    return provideNonNull(
        module, favoritesRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes ready values, so the module can be called without wrappers. The result goes to Preconditions.checkNotNull
   * with the null message.
   */
  public static FavoritesPresenter provideNonNull(
          PresenterModule instance, FavoritesRepository favoritesRepository, Scheduler scheduler) {
    return Preconditions
        .checkNotNull(instance.provideFavoritesPresenter(favoritesRepository, scheduler),
                "Cannot return null from a non-@Nullable @Provides method");
  }
}
