/*
 * Stores and deletes list membership rows through a UserListDao, each row keyed by the list's id
 * and the movie id. Both public methods wrap the DAO call in a Completable that does nothing until
 * subscribed and then runs on the io scheduler, so a caller must subscribe for the write to
 * happen.
 */
package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;
import com.selmeno.themovieapp.common.room.UserListDao;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;

public class ListMembershipRepositoryImpl implements ListMembershipRepository {


    private UserListDao dao;

    public ListMembershipRepositoryImpl(UserListDao dao) {

        this.dao = dao;
    }

    private void insertItem(UserList list, long movieId) throws Exception {
        dao.insertUserListItem(new UserListItem(list.id, movieId));
    }

    private void deleteItem(UserList list, long movieId) throws Exception {
        dao.deleteUserListItem(new UserListItem(list.id, movieId));
    }

    @Override
    public Completable addMovie(UserList list, long movieId) {
        // fromAction turns an exception thrown by the DAO into an onError signal instead of
        // letting it escape.
        return Completable.fromAction(() -> insertItem(list, movieId)).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable removeMovie(UserList list, long movieId) {
        return Completable.fromAction(() -> deleteItem(list, movieId)).subscribeOn(Schedulers.io());
    }
}
