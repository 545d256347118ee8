/*
 * Keeps one live subscription to the lists from attach to detach and pushes each emission to the
 * view. Copy and delete are started here and show up through that same stream.
 */
package com.selmeno.themovieapp.userLists;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class UserListsPresenterImpl extends UserListsPresenter {

  private final UserListRepository repository;
  private final Scheduler scheduler;
  /**
   * Set in attachView and disposed in detachView. detachView therefore requires that attachView
   * ran first.
   */
  private Disposable subscription;

  public UserListsPresenterImpl(UserListRepository repository, Scheduler scheduler) {
    this.repository = repository;
    this.scheduler = scheduler;
  }

  @Override
  public void attachView(UserListsView view, ActivityComponent component) {
    // super runs first so that this.view is already set when the first emission arrives. The
    // lambdas read this.view only when each value arrives.
    super.attachView(view, component);
    // Every change to the lists is shown while the view stays attached.
    subscription = repository.observeLists()
        .observeOn(scheduler)
        .subscribe(lists -> this.view.showLists(lists),
            throwable -> this.view.showError(throwable.getMessage()));
  }

  @Override
  public void detachView() {
    // The stream is disposed before the base class detaches the view, so no emission comes in
    // after that.
    subscription.dispose();
    super.detachView();
  }

  @Override
  public void openList(UserList userList) {
    if (component != null) {
      component.openUserList(userList);
    }
  }

  @Override
  public void deleteList(UserList userList) {
    // Fire-and-forget: the result reaches the screen through the observed lists, not through this
    // call.
    repository.deleteList(userList).subscribe();
  }

  @Override
  public void copyList(UserList userList) {
    repository.copyList(userList).subscribe();
  }
}
