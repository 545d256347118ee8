/*
 * Renames a list by writing a fresh UserList that carries the old id. The write is deferred to
 * subscription and runs on the IO scheduler.
 */
package com.selmeno.themovieapp.userLists.rename;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class ListRenamerImpl implements ListRenamer {

  private UserListDao userListDao;

  public ListRenamerImpl(UserListDao userListDao) {
    this.userListDao = userListDao;
  }

  /**
   * Only the new name and the original id are carried over. Every other field is whatever the
   * UserList(String) constructor sets.
   */
  private void renameBlocking(UserList userList, String name) {
    UserList renamed = new UserList(name);
    // Copying the id is what points the update at the list being renamed.
    renamed.id = userList.id;
    userListDao.updateUserList(renamed);
  }

  @Override
  public Completable rename(UserList userList, String name) {
    // The DAO write does not start until something subscribes.
    return Completable.fromAction(() -> renameBlocking(userList, name))
        .subscribeOn(Schedulers.io());
  }
}
