package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

public abstract class PersonDetailsPresenter extends BasePresenter<PersonDetailsView> {
    protected Person person;

    public abstract void onMovieClicked(Movie movie, Object transitionTarget);

    /**
     * The person is stored before attaching, so anything run during attach already sees it.
     */
    public void bind(PersonDetailsView presenter, Person person, ActivityComponent baseView) {
        this.person = person;
        super.attach(presenter, baseView);
    }
}
