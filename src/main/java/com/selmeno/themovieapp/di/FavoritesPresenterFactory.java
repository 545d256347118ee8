package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.favorites.FavoritesPresenter;
import com.selmeno.themovieapp.favorites.FavoritesRepository;

import d.a.b_2;
import e.a.p;

/**
 * Same shape as the other presenter factories. get() rebuilds through provideFromProvider on every
 * call and keeps no result.
 */
public final class FavoritesPresenterFactory
        implements f.a.a_2 {

  private final PresenterModule module;

  private final f.a.a_2<FavoritesRepository> favoritesRepositoryProvider;

  private final f.a.a_2<p> schedulerProvider;

  public FavoritesPresenterFactory(
          PresenterModule module,
          f.a.a_2<FavoritesRepository> favoritesRepositoryProvider,
          f.a.a_2<p> schedulerProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FavoritesPresenter get() {
    return provideFromProvider(module, favoritesRepositoryProvider, schedulerProvider);
  }

  public static FavoritesPresenterFactory create(
          PresenterModule module,
          f.a.a_2<FavoritesRepository> favoritesRepositoryProvider,
          f.a.a_2<p> schedulerProvider) {
    return new FavoritesPresenterFactory(
        module, favoritesRepositoryProvider, schedulerProvider);
  }

  /**
   * Calls get() on the repository source before the scheduler source, in Java's left-to-right
   * argument order.
   */
  public static FavoritesPresenter provideFromProvider(
          PresenterModule module,
          f.a.a_2<FavoritesRepository>
          favoritesRepositoryProvider,
          f.a.a_2<p>
          schedulerProvider) {
    return provideNonNull(
        module, favoritesRepositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Takes ready values, so the module can be called without wrappers. The result goes to b_2.b
   * with the null message.
   */
  public static FavoritesPresenter provideNonNull(
          PresenterModule instance, FavoritesRepository favoritesRepository, p scheduler) {
    return b_2
        .b(instance.provideFavoritesPresenter(favoritesRepository, scheduler),
                "Cannot return null from a non-@Nullable @Provides method");
  }
}
