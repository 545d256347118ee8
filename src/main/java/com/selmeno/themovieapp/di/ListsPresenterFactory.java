/*
 * Static helper that passes a ListMembershipRepository to PresenterModule.provideListsPresenter
 * and returns its non-null result; being no Provider, it has no get() and no instance state.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.movieDetails.userlist.ListMembershipRepository;
import com.selmeno.themovieapp.movieDetails.userlist.ListsPresenter;
import dagger.internal.Preconditions;

/**
 * Holds no providers. The repository must be resolved by the caller.
 */
public final class ListsPresenterFactory {
  /**
   * A null presenter from the module is turned into a NullPointerException.
   */
  public static ListsPresenter provideListsPresenter(PresenterModule module, ListMembershipRepository listMembershipRepository) {
    return Preconditions.checkNotNull(
        module.provideListsPresenter(listMembershipRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
