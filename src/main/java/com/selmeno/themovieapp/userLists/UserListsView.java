/*
 * The view contract for the user lists screen: each full list of lists to show, plus showError
 * from BaseView.
 */
package com.selmeno.themovieapp.userLists;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.UserList;

import java.util.List;

public interface UserListsView extends BaseView {
  void showLists(List<UserList> userLists);
}
