/*
 * Adapts the presenter's onUserListChecked to an RxJava Function, so the user-list chain can set
 * each list's isAdded flag through the presenter it holds.
 */
package com.selmeno.themovieapp.movieDetails;

import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.functions.Function;

public final class UserListAddHandler implements Function<UserList, UserList> {
  public final MovieDetailsPresenter presenter;

  public UserListAddHandler(MovieDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final UserList apply(UserList it) {
    return this.presenter.onUserListChecked(it);
  }
}
