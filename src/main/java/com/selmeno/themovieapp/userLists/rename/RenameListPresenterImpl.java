/*
 * Renames a user list by subscribing to the stream that ListRenamer returns, passing no callbacks,
 * so nothing reacts to completion or failure.
 */
package com.selmeno.themovieapp.userLists.rename;

import com.selmeno.themovieapp.common.beans.UserList;

public class RenameListPresenterImpl extends RenameListPresenter {

  private ListRenamer renamer;

  public RenameListPresenterImpl(ListRenamer renamer) {
    this.renamer = renamer;
  }

  @Override
  public void renameList(UserList userList, String name) {
    renamer.rename(userList, name).subscribe();
  }
}
