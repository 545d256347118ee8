package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;
import com.selmeno.themovieapp.common.room.UserListDao;

import e.a.b0.a_2;
import e.a.b_2;

/**
 * Each change writes a single list-item row keyed by the list id and the movie id.
 */
public class ListMembershipRepositoryImpl implements ListMembershipRepository {


    private UserListDao dao;

    public ListMembershipRepositoryImpl(UserListDao dao) {

        this.dao = dao;
    }

    /**
     * The list must be non-null, because its id is read to build the row.
     */
    private void insertItem(UserList list, long movie) throws Exception {
        dao.insertUserListItem(new UserListItem(list.id, movie));
    }

    private void deleteItem(UserList list, long movie) throws Exception {
        dao.updateUserListItem(new UserListItem(list.id, movie));
    }

    @Override
    public b_2 addMovie(UserList list, long movieId) {
        // The DAO call sits inside the lambda, so it runs only when the lambda is invoked, not
        // when addMovie is called.
        return b_2.e(() -> insertItem(list, movieId)).i(a_2.c());
    }

    @Override
    public b_2 removeMovie(UserList list, long movieId) {
        return b_2.e(() -> deleteItem(list, movieId)).i(a_2.c());
    }
}
