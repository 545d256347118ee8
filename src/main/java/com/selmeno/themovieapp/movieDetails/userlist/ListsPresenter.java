/*
 * Presenter contract for the lists dialog: one call for each list checked or unchecked, and one
 * when the dialog's button asks to save.
 */
package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.UserList;

public abstract class ListsPresenter extends BasePresenter {
    public abstract void addToList(long movieId, UserList userList);

    public abstract void removeFromList(long movieId, UserList userList);
    public abstract void onSaveClicked(long movieId);
}
