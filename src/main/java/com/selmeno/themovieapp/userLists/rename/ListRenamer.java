/*
 * Declares a single deferred rename, for the rename dialog's presenter.
 */
package com.selmeno.themovieapp.userLists.rename;

import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Completable;

/**
 * Renames a user list. ListRenamerImpl backs it with UserListDao.
 */
public interface ListRenamer {
  Completable rename(UserList userList, String name);
}
