/*
 * Static helper, with no Provider or instance state, that passes a ListRenamer the caller already
 * holds to PresenterModule.provideRenameListPresenter and returns the result after a null check.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.userLists.rename.ListRenamer;
import com.selmeno.themovieapp.userLists.rename.RenameListPresenter;

import dagger.internal.Preconditions;

public final class RenameListPresenterFactory {

  /**
   * Builds the RenameListPresenter through the module and rejects a null result, as the generated
   * factories do.
   */
  public static RenameListPresenter provideRenameListPresenter(
      PresenterModule module,
      ListRenamer listRenamer
  ){
    return Preconditions.checkNotNull(module.provideRenameListPresenter(listRenamer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
