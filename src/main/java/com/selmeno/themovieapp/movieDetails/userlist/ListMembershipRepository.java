/*
 * Declares the two asynchronous operations that put a movie into a user list or take it out of
 * one.
 */
package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Completable;

public interface ListMembershipRepository {

    Completable addMovie(UserList list, long movieId);

    Completable removeMovie(UserList list, long movieId);
}
