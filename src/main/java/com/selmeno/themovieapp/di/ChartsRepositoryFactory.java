/*
 * Supplies LocalChartsSource instances through AppModule.createChartsRepository, feeding it a
 * ChartDao taken from the held provider on every get(). The factory keeps no instance, so whether
 * the result is shared or new depends on AppModule and the ChartDao provider.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.common.room.ChartDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartsRepositoryFactory implements Provider<LocalChartsSource> {
  private final AppModule module;

  private final Provider<ChartDao> chartDaoProvider;

  public ChartsRepositoryFactory(AppModule module, Provider<ChartDao> chartDaoProvider) {
    this.module = module;
    this.chartDaoProvider = chartDaoProvider;
  }

  @Override
  public LocalChartsSource get() {
    return provide(module, chartDaoProvider);
  }

  public static ChartsRepositoryFactory create(AppModule module,
      Provider<ChartDao> chartDaoProvider) {
    return new ChartsRepositoryFactory(module, chartDaoProvider);
  }

  public static LocalChartsSource provide(AppModule module, Provider<ChartDao> chartDaoProvider) {
    return proxyProvide(module, chartDaoProvider.get());
  }

  /**
   * Called directly when a ChartDao is already resolved. A null from createChartsRepository throws
   * NullPointerException with the message below.
   */
  public static LocalChartsSource proxyProvide(AppModule module, ChartDao chartDao) {
    return Preconditions.checkNotNull(
        module.createChartsRepository(chartDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
