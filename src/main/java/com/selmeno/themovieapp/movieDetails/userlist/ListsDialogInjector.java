/*
 * Assigns the dialog's presenter field from outside the fragment for dependency injection.
 */
package com.selmeno.themovieapp.movieDetails.userlist;

public final class ListsDialogInjector {
    public static void injectPresenter(ListsDialogFragment instance, ListsPresenter presenter) {
        instance.presenter = presenter;
    }
}
