/*
 * Static helper that gives a RenameListDialog its presenter. It must run before the positive
 * button can be pressed.
 */
package com.selmeno.themovieapp.userLists.rename;

/**
 * Sets the package-private presenter field directly.
 */
public final class RenameDialogInjector {

  public static void injectPresenter(RenameListDialog instance, RenameListPresenter presenter) {
    instance.presenter = presenter;
  }
}
