package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedPresenter;

import dagger.internal.Preconditions;

import e.a.p;

/**
 * Builds a RecentlyViewedPresenter from the repository and the p value given by the two providers.
 * No instance is kept between get() calls.
 */
public final class RecentlyViewedRepositoryFactory implements f.a.a_2<RecentlyViewedPresenter> {
  private final PresenterModule module;

  private final f.a.a_2<RecentMoviesRepository> recentlyViewedProvider;

  private final f.a.a_2<p> schedulerProvider;

  public RecentlyViewedRepositoryFactory(PresenterModule module,
      f.a.a_2<RecentMoviesRepository> recentlyViewedProvider, f.a.a_2<p> schedulerProvider) {
    this.module = module;
    this.recentlyViewedProvider = recentlyViewedProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecentlyViewedPresenter get() {
    return provideInstance(module, recentlyViewedProvider, schedulerProvider);
  }

  public static RecentlyViewedRepositoryFactory create(PresenterModule module,
      f.a.a_2<RecentMoviesRepository> recentlyViewedProvider, f.a.a_2<p> schedulerProvider) {
    return new RecentlyViewedRepositoryFactory(module, recentlyViewedProvider, schedulerProvider);
  }

  public static RecentlyViewedPresenter provideInstance(PresenterModule module,
      f.a.a_2<RecentMoviesRepository> recentlyViewedProvider, f.a.a_2<p> schedulerProvider) {
    // Both providers are read on every call, the repository first and then the scheduler.
    return proxyProvideRepository(module, recentlyViewedProvider.get(), schedulerProvider.get());
  }

  public static RecentlyViewedPresenter proxyProvideRepository(PresenterModule instance,
      RecentMoviesRepository recentlyViewed, p scheduler) {
    // A null from the module is rejected here, so the presenter handed out is never null.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedPresenter(recentlyViewed, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
