/*
 * Provider of RecentlyViewedPresenter: get() calls provideInstance, which reads a
 * RecentMoviesRepository and a Scheduler from the two providers and passes both to
 * proxyProvidePresenter. There, PresenterModule.provideRecentlyViewedPresenter builds the
 * presenter and a null result is rejected. The three fields are set once by the constructor, or by
 * create, which only forwards to it. The static methods can be used without a factory object,
 * given either the two providers or resolved values.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.recentlyViewed.RecentMoviesRepository;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedPresenter;

import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Builds a RecentlyViewedPresenter from the repository and the Scheduler given by the two providers.
 * No instance is kept between get() calls.
 */
public final class RecentlyViewedPresenterFactory implements Provider<RecentlyViewedPresenter> {
  private final PresenterModule module;

  private final Provider<RecentMoviesRepository> recentlyViewedProvider;

  /**
   * The Scheduler is handed to the module as given; which thread it stands for depends on what the
   * binding supplies.
   */
  private final Provider<Scheduler> schedulerProvider;

  public RecentlyViewedPresenterFactory(PresenterModule module,
      Provider<RecentMoviesRepository> recentlyViewedProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.recentlyViewedProvider = recentlyViewedProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecentlyViewedPresenter get() {
    return provideInstance(module, recentlyViewedProvider, schedulerProvider);
  }

  public static RecentlyViewedPresenterFactory create(PresenterModule module,
      Provider<RecentMoviesRepository> recentlyViewedProvider, Provider<Scheduler> schedulerProvider) {
    return new RecentlyViewedPresenterFactory(module, recentlyViewedProvider, schedulerProvider);
  }

  public static RecentlyViewedPresenter provideInstance(PresenterModule module,
      Provider<RecentMoviesRepository> recentlyViewedProvider, Provider<Scheduler> schedulerProvider) {
    // Both providers are read on every call, the repository first and then the scheduler.
    return proxyProvidePresenter(module, recentlyViewedProvider.get(), schedulerProvider.get());
  }

  public static RecentlyViewedPresenter proxyProvidePresenter(PresenterModule instance,
      RecentMoviesRepository recentlyViewed, Scheduler scheduler) {
    // A null from the module is rejected here, so the presenter handed out is never null.
    return Preconditions.checkNotNull(instance.provideRecentlyViewedPresenter(recentlyViewed, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
