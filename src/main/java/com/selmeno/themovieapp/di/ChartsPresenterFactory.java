package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.charts.ChartsPresenter;
import com.selmeno.themovieapp.charts.LocalChartsSource;
import com.selmeno.themovieapp.charts.RemoteChartsSource;

import d.a.b_2;
import e.a.p;

/**
 * Builds a ChartsPresenter from a PresenterModule and three dependency sources. Nothing is kept
 * here, so every get() goes back to PresenterModule.
 */
public final class ChartsPresenterFactory implements f.a.a_2 {
    private final PresenterModule module;
    private final f.a.a_2<RemoteChartsSource> remoteChartsSourceProvider;
    private final f.a.a_2<LocalChartsSource> localChartsSourceProvider;
    private final f.a.a_2<p> schedulerProvider;

    public ChartsPresenterFactory(PresenterModule presenterModule, f.a.a_2<RemoteChartsSource> remoteChartsSourceProvider,
                                  f.a.a_2<LocalChartsSource> localChartsSourceProvider, f.a.a_2<p> schedulerProvider) {
        this.module = presenterModule;
        this.remoteChartsSourceProvider = remoteChartsSourceProvider;
        this.localChartsSourceProvider = localChartsSourceProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Static entry point used by AppComponentImpl; it has the same effect as calling the
     * constructor.
     */
    public static ChartsPresenterFactory create(PresenterModule presenterModule,
                                                f.a.a_2<RemoteChartsSource> remoteChartsSourceProvider,
                                                f.a.a_2<LocalChartsSource> localChartsSourceProvider,
                                                f.a.a_2<p> schedulerProvider) {
        return new ChartsPresenterFactory(presenterModule, remoteChartsSourceProvider, localChartsSourceProvider,
                schedulerProvider);
    }

    /**
     * Pulls one value from each source in the order remote, local, scheduler, since Java evaluates
     * arguments left to right.
     */
    public static ChartsPresenter provideFromProvider(PresenterModule presenterModule,
                                                      f.a.a_2<RemoteChartsSource> remoteChartsSourceProvider,
                                                      f.a.a_2<LocalChartsSource> localChartsSourceProvider,
                                                      f.a.a_2<p> schedulerProvider) {
        return provideNonNull(presenterModule, remoteChartsSourceProvider.get(),
                localChartsSourceProvider.get(), schedulerProvider.get());
    }

    /**
     * Takes ready values, so it can be called without any f.a.a_2 wrappers. The module result is
     * passed to b_2.b with the message quoted here.
     */
    public static ChartsPresenter provideNonNull(PresenterModule presenterModule,
                                                 RemoteChartsSource remoteChartsSource, LocalChartsSource localChartsSource,
                                                 p scheduler) {
        return b_2
                .b(presenterModule.provideChartsPresenter(remoteChartsSource, localChartsSource, scheduler),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call repeats the whole chain, including get() on all three sources.
     */
    @Override
    public ChartsPresenter get() {
        return provideFromProvider(this.module, this.remoteChartsSourceProvider,
                this.localChartsSourceProvider, this.schedulerProvider);
    }
}
