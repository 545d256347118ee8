/*
 * Implements UserListRepository over the DAO and puts every query and write on the IO scheduler.
 */
package com.selmeno.themovieapp.userLists;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserListRepositoryImpl implements UserListRepository {

  private UserListDao userListDao;

  public UserListRepositoryImpl(UserListDao userListDao) {
    this.userListDao = userListDao;
  }

  @Override
  public Flowable<List<UserList>> observeLists() {
    // The DAO's stream stays open and re-emits on changes; only its subscription moves to IO.
    return userListDao.observeAllUserLists().subscribeOn(Schedulers.io());
  }

  @Override
  public Completable deleteList(UserList userList) {
    // fromAction defers the DAO call until subscription, so nothing is deleted unless the
    // Completable is subscribed. Only the list's id is used.
    return Completable.fromAction(() -> userListDao.deleteUserList(userList.id))
        .subscribeOn(Schedulers.io());
  }

  @Override
  public Completable copyList(UserList userList) {
    // The whole UserList is passed to the DAO, which builds the copy.
    return Completable.fromAction(() -> userListDao.copyUserList(userList))
        .subscribeOn(Schedulers.io());
  }
}
