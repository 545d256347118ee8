package com.selmeno.themovieapp.movieDetails.userlist;

import com.selmeno.themovieapp.common.beans.UserList;

public class ListsPresenterImpl extends ListsPresenter {

    private ListMembershipRepository repository;

    public ListsPresenterImpl(ListMembershipRepository repository) {
        this.repository = repository;
    }

    @Override
    public void addToList(long movieId, UserList userList) {
        // The value returned by subscribe() is dropped, so nothing here sees whether the add succeeded or
        // failed.
        repository.addMovie(userList, movieId).subscribe();
    }

    @Override
    public void onSaveClicked(long movieId) {
        // Membership was already written on each toggle; this only forwards the movie id.
        component.onListsSaved(movieId);
    }

    @Override
    public void removeFromList(long movieId, UserList userList) {
        repository.removeMovie(userList, movieId).subscribe();
    }
}
