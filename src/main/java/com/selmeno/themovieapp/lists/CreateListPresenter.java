/*
 * Presenter contract for creating a named list that may start with one movie.
 */
package com.selmeno.themovieapp.lists;

import com.selmeno.themovieapp.base.BasePresenter;

public abstract class CreateListPresenter extends BasePresenter {
    public abstract void createListWithMovie(String listTitle, long movieId);
}
