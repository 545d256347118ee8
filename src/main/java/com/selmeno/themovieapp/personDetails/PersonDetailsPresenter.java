/*
 * Base presenter for a person screen, which keeps the person being shown.
 */
package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BasePresenter;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

public abstract class PersonDetailsPresenter extends BasePresenter<PersonDetailsView> {
    protected Person person;

    public abstract void onMovieClicked(Movie movie, Object transitionTarget);

    public void bind(PersonDetailsView personView, Person person, ActivityComponent activityComponent) {
        // The person is stored before attach, so subclasses can read it once the view is attached.
        this.person = person;
        super.attach(personView, activityComponent);
    }
}
