/*
 * Creates a user list from a title and then adds the movie to it through the list writer.
 */
package com.selmeno.themovieapp.lists;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

public class DefaultCreateListPresenter extends CreateListPresenter {
    private UserListWriter listWriter;

    public DefaultCreateListPresenter(UserListWriter listWriter) {

        this.listWriter = listWriter;
    }

    @Override
    public void createListWithMovie(String listTitle, long movieId) {
        // Only an empty title is dropped; a title of spaces still creates a list.
        if (listTitle.isEmpty()) {
            return;
        }

        UserList userList = new UserList(listTitle);
        // The list insert yields the new list id, which flatMapCompletable hands to
        // addMovieToList, so the item write starts only after the list exists.
        listWriter.insertList(userList)
                .flatMapCompletable(listId -> addMovieToList(movieId, listId))
                .subscribe();
    }

    private CompletableSource addMovieToList(long movieId, Long listId) throws Exception {
        // A movieId of -99 creates the list only: Completable.complete() is returned and no item is written.
        if (movieId == -99L) {
            return Completable.complete();
        }
        return listWriter.insertItem(new UserListItem(listId, movieId));
    }
}
