/*
 * Declares the reads and writes the user lists screen needs. Writes are returned as Completables
 * that run only when subscribed.
 */
package com.selmeno.themovieapp.userLists;

import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Storage behind the user lists screen. UserListRepositoryImpl backs it with UserListDao.
 */
public interface UserListRepository {
  /**
   * Emits all lists, and again whenever they change.
   */
  Flowable<List<UserList>> observeLists();

  /**
   * Removes the list. Through observeLists, the change then reaches screens as a new emission.
   */
  Completable deleteList(UserList userList);

  /**
   * Makes a list named "<name> copy" holding the same movies.
   */
  Completable copyList(UserList userList);
}
