/*
 * Writes lists and list items through a Room DAO, wrapping each blocking DAO call in a deferred Rx
 * source that runs only when subscribed.
 */
package com.selmeno.themovieapp.lists;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Single;

public class RoomUserListWriter implements UserListWriter {
    private UserListDao dao;

    public RoomUserListWriter(UserListDao dao) {
        this.dao = dao;
    }

    private void insertItemBlocking(UserListItem item) throws Exception {
        dao.insertUserListItem(item);
    }

    private Long insertListBlocking(UserList userList) throws Exception {
        return dao.insertUserList(userList);
    }

    @Override
    public Single<Long> insertList(UserList userList) {
        // The id the DAO returns for the new list becomes the Single's value, computed on the io
        // scheduler.
        return Single.fromCallable(() -> insertListBlocking(userList))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Within DefaultCreateListPresenter's chain it runs on whichever thread delivered the list id.
     */
    @Override
    public Completable insertItem(UserListItem userListItem) {
        // Deferred the same way as insertList, but without the .subscribeOn(Schedulers.io()) step.
        return Completable.fromAction(() -> insertItemBlocking(userListItem));
    }
}
