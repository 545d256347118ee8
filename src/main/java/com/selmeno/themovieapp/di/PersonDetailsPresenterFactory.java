/*
 * Holds one static method, called by AppComponentImpl for each PersonDetailsFragment injection,
 * that asks PresenterModule for a presenter and rejects a null one with a NullPointerException.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.personDetails.PersonDetailsPresenter;
import com.selmeno.themovieapp.personDetails.PersonRepository;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class PersonDetailsPresenterFactory {

    public static PersonDetailsPresenter providePersonDetailsPresenter(PresenterModule instance, PersonRepository personDetailsRepository, Scheduler scheduler) {
        return Preconditions
                .checkNotNull(instance.providePersonDetailsPresenter(personDetailsRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
