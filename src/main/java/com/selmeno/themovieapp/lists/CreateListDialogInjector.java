/*
 * Gives a CreateListDialog its presenter by writing the package-private field directly.
 */
package com.selmeno.themovieapp.lists;

public final class CreateListDialogInjector {
    public static void inject(CreateListDialog fragment, CreateListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
