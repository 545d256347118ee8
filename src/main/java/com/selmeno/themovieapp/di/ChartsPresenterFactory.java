/*
 * Builds a ChartsPresenter through PresenterModule.provideChartsPresenter, with its three inputs
 * taken from providers. get forwards the stored module and providers to provideFromProvider, which
 * resolves them and hands the values to provideNonNull for the module call and null check.
 * AppComponentImpl wraps the instance from create in DoubleCheck, so the presenter is requested
 * once per component.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.ChartsPresenter;
import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.charts.RemoteChartsSource;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get declares a ChartsPresenter return as a covariant
 * override of Object get.
 */
public final class ChartsPresenterFactory implements Provider {
    private final PresenterModule module;
    private final Provider<RemoteChartsSource> remoteChartsSourceProvider;
    private final Provider<LocalChartsSource> localChartsSourceProvider;
    private final Provider<Scheduler> schedulerProvider;

    public ChartsPresenterFactory(PresenterModule presenterModule, Provider<RemoteChartsSource> remoteChartsSourceProvider,
                                  Provider<LocalChartsSource> localChartsSourceProvider, Provider<Scheduler> schedulerProvider) {
        this.module = presenterModule;
        this.remoteChartsSourceProvider = remoteChartsSourceProvider;
        this.localChartsSourceProvider = localChartsSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Only stores the providers; no dependency is resolved until get.
     */
    public static ChartsPresenterFactory create(PresenterModule presenterModule,
                                                Provider<RemoteChartsSource> remoteChartsSourceProvider,
                                                Provider<LocalChartsSource> localChartsSourceProvider,
                                                Provider<Scheduler> schedulerProvider) {
        return new ChartsPresenterFactory(presenterModule, remoteChartsSourceProvider, localChartsSourceProvider,
                schedulerProvider);
    }

    public static ChartsPresenter provideFromProvider(PresenterModule presenterModule,
                                                      Provider<RemoteChartsSource> remoteChartsSourceProvider,
                                                      Provider<LocalChartsSource> localChartsSourceProvider,
                                                      Provider<Scheduler> schedulerProvider) {
        // Providers are resolved left to right, remote source, local source, then scheduler, so a
        // failure building the remote source surfaces before the others are touched.
        return provideNonNull(presenterModule, remoteChartsSourceProvider.get(),
                localChartsSourceProvider.get(), schedulerProvider.get());
    }

    /**
     * Takes ready values, so it can be called without any Provider wrappers. The module result is
     * passed to Preconditions.checkNotNull with the message quoted here.
     */
    public static ChartsPresenter provideNonNull(PresenterModule presenterModule,
                                                 RemoteChartsSource remoteChartsSource, LocalChartsSource localChartsSource,
                                                 Scheduler scheduler) {
        return Preconditions
                .checkNotNull(presenterModule.provideChartsPresenter(remoteChartsSource, localChartsSource, scheduler),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChartsPresenter get() {
        // Each get calls the module again; caching comes only from the DoubleCheck wrapper the
        // component puts around this factory.
        return provideFromProvider(this.module, this.remoteChartsSourceProvider,
                this.localChartsSourceProvider, this.schedulerProvider);
    }
}
