/*
 * Assigns a given presenter to a HostActivity's presenter field directly.
 */
package com.selmeno.themovieapp.hostAndSearch;

public final class PresenterInjector {

    public static void injectPresenter(HostActivity instance, SearchPresenter presenter) {
        instance.presenter = presenter;
    }
}
