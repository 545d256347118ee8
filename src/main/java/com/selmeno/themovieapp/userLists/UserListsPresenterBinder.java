/*
 * Static helper that gives a UserListsFragment its presenter before onCreateView attaches it.
 */
package com.selmeno.themovieapp.userLists;

/**
 * Sets the package-private presenter field directly.
 */
public final class UserListsPresenterBinder {

  public static void bindPresenter(UserListsFragment instance, UserListsPresenter presenter) {
    instance.presenter = presenter;
  }
}
