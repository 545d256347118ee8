/*
 * Declares the presenter action that renames a user list; its view is the plain BaseView type.
 */
package com.selmeno.themovieapp.userLists.rename;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.UserList;

public abstract class RenameListPresenter extends BasePresenter<BaseView> {
  public abstract void renameList(UserList userList, String name);
}
