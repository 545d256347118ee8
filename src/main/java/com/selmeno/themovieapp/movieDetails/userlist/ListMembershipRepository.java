package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.common.beans.UserList;

import e.a.b_2;

/**
 * Adds or removes one movie's membership in one user list.
 */
public interface ListMembershipRepository {

    b_2 addMovie(UserList list, long movieId);

    b_2 removeMovie(UserList list, long movieId);
}
