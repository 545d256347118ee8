/*
 * Provides the Scheduler from DatabaseModule.provideScheduler, which as shown returns the Android
 * main-thread scheduler. get goes through provideFromProvider to provideNonNull, where a null from
 * the module becomes a NullPointerException with the given message.
 */
package com.selmeno.themovieapp.di;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class SchedulerFactory implements Provider<Scheduler> {
  private final DatabaseModule module;

  public SchedulerFactory(DatabaseModule module) {
    this.module = module;
  }

  public static SchedulerFactory create(DatabaseModule module) {
    return new SchedulerFactory(module);
  }

  public static Scheduler provideFromProvider(DatabaseModule module) {
    return provideNonNull(module);
  }

  public static Scheduler provideNonNull(DatabaseModule module) {
    return Preconditions.checkNotNull(module.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Scheduler get() {
    return provideFromProvider(module);
  }
}
