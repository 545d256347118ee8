/*
 * Turns PresenterModule.provideChartMovieListPresenter into a Provider of ChartMovieListPresenter.
 * On get it pulls a ChartMovieSource and a Scheduler from the two injected providers, hands both
 * to the module and checks that the result is not null. Nothing is cached, so each call yields a
 * new ChartMovieListPresenterImpl built from whatever the providers return at that moment.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListPresenter;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieSource;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class ChartMovieListPresenterFactory implements Provider<ChartMovieListPresenter> {
  private final PresenterModule module;

  private final Provider<ChartMovieSource> chartMovieListProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ChartMovieListPresenterFactory(PresenterModule module,
      Provider<ChartMovieSource> chartMovieListProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.chartMovieListProvider = chartMovieListProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ChartMovieListPresenterFactory create(PresenterModule module,
      Provider<ChartMovieSource> chartMovieListProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ChartMovieListPresenterFactory(module, chartMovieListProvider, schedulerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the source is fetched before the scheduler. A
   * provider that throws stops the call before the module is reached.
   */
  public static ChartMovieListPresenter provideFromProvider(PresenterModule module,
      Provider<ChartMovieSource> chartMovieListProvider, Provider<Scheduler> schedulerProvider) {
    return provideNonNull(module, chartMovieListProvider.get(), schedulerProvider.get());
  }

  public static ChartMovieListPresenter provideNonNull(PresenterModule module,
      ChartMovieSource source, Scheduler scheduler) {
    // A null from the module becomes a NullPointerException with this message rather than reaching
    // the caller.
    return Preconditions.checkNotNull(module.provideChartMovieListPresenter(source, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChartMovieListPresenter get() {
    // Delegates to the static path, so instance and static callers get identical behaviour.
    return provideFromProvider(module, chartMovieListProvider, schedulerProvider);
  }
}
