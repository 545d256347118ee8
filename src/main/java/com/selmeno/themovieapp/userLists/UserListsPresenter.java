/*
 * Presenter for the user lists screen: opening, deleting and copying a list, on top of
 * BasePresenter's attach and detach.
 */
package com.selmeno.themovieapp.userLists;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.UserList;

public abstract class UserListsPresenter extends BasePresenter<UserListsView> {

  public abstract void openList(UserList userList);

  public abstract void deleteList(UserList userList);

  public abstract void copyList(UserList userList);
}
