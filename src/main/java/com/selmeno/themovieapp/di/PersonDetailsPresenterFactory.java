package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.personDetails.PersonDetailsPresenter;
import com.selmeno.themovieapp.personDetails.PersonRepository;

import d.a.b_2;
import e.a.p;

public final class PersonDetailsPresenterFactory {

    /**
     * Called on each PersonDetailsFragment injection. The repository and scheduler come from
     * shared fields in AppComponentImpl.
     */
    public static PersonDetailsPresenter providePersonDetailsPresenter(PresenterModule instance, PersonRepository personDetailsRepository, p scheduler) {
        return b_2
                .b(instance.providePersonDetailsPresenter(personDetailsRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
