/*
 * order stays 0 when the two-argument constructor is used; UserListDaoImpl sorts items by order
 * and reads rows through the empty constructor.
 */
package com.selmeno.themovieapp.common.beans;

/**
 * A movie in a user list, keyed by (movieId, userListId).
 */
public class UserListItem {

    public int order;

    public long movieId;

    public long userListId;

    public UserListItem() {
    }

    public UserListItem(long userListId, long movieId) {
        this.userListId = userListId;
        this.movieId = movieId;
    }
}
