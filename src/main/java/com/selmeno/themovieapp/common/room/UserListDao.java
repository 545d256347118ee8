/*
 * Declares storage for user lists, the movies they hold and single-movie reads, and builds
 * copyUserList out of those abstract insert and read methods.
 */
package com.selmeno.themovieapp.common.room;

import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Abstract rather than an interface so copyUserList can carry a body while every other method is
 * left to the implementation.
 */
public abstract class UserListDao {

    // user lists

    public abstract Long[] insertUserLists(UserList... lists);

    public abstract Single<List<UserList>> loadAllUserLists();

    public abstract Flowable<List<UserList>> observeAllUserLists();

    public abstract Single<List<Movie>> observeMoviesInList(long userListId);

    public abstract Long insertUserList(UserList listEntity);

    public abstract boolean existsUserList(long id);

    public abstract void updateUserList(UserList userList);

    public abstract void deleteUserList(long id);

    public abstract Single<Boolean> observeHasUserLists();


    // user list items

    public abstract Long[] insertUserListItems(UserListItem... items);

    public abstract Long insertUserListItem(UserListItem item);

    public abstract boolean isMovieInList(long userListId, long movieId);

    public abstract void deleteUserListItem(UserListItem item);

    public abstract List<UserListItem> getListItems(long userListId);

    // Creates a new list named "<name> copy" and re-inserts the original list's items into it.
    public long copyUserList(final UserList userList) {
        // The copy's name is the source name plus " copy", so "Favorites" becomes "Favorites
        // copy"; insertUserList supplies the new list's id.
        final Long userListId = insertUserList(new UserList(userList.name + " copy"));

        final List<UserListItem> userListItems = getListItems(userList.id);
        // Items are read by the source list's id. Each fetched object is pointed at the new id and
        // inserted one at a time, and that new id is what the method returns.
        for (UserListItem item : userListItems) {
            item.userListId = userListId;
            insertUserListItem(item);
        }

        return userListId;
    }

    // movie

    public abstract Single<Movie> observeMovie(long id);

    public abstract Long createUserList(UserList userListEntity);

}
