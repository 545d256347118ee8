/*
 * Assigns the fragment's presenter field from outside the fragment for dependency injection.
 */
package com.selmeno.themovieapp.personDetails;

public final class PersonDetailsInjector {
    public static void injectPresenter(PersonDetailsFragment instance, PersonDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
