/*
 * Writes user lists and their items: a list insert yields the new list's id, an item insert just
 * completes.
 */
package com.selmeno.themovieapp.lists;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserListWriter {
    Single<Long> insertList(UserList userList);

    Completable insertItem(UserListItem userListItem);
}
