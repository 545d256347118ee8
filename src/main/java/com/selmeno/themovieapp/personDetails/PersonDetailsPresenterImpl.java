package com.selmeno.themovieapp.personDetails;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

import e.a.p;

public class PersonDetailsPresenterImpl extends PersonDetailsPresenter {
    private final PersonRepository repository;
    private final p scheduler;

    public PersonDetailsPresenterImpl(PersonRepository repository, p scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void bind(PersonDetailsView presenter, final Person person, ActivityComponent baseView) {
        // super.bind must run first, because it attaches the view that showProgress uses.
        super.bind(presenter, person, baseView);
        view.showProgress();
        // Only person.id is used. The full person is fetched again and delivered as a separate
        // object.
        repository.fetchPerson(person.id)
                .m(scheduler)
                .q((person1) -> showCredits(person1), (e) -> showError(e));

    }

    private void showCredits(Person person) throws Exception {
        // The view can detach before the response arrives; UI work is skipped then.
        if (view != null) {
            Person.MovieCredits credits = person.credits;
            throw null;
        }
    }

    private void showError(Throwable e) throws Exception {
        // Progress is hidden only when a view is still attached. The stack trace is printed either
        // way.
        if (view != null) {
            view.showMessage(e.getMessage());
            view.hideProgress();
        }
        e.printStackTrace();
    }

    @Override
    public void onMovieClicked(Movie movie, Object transitionTarget) {
        // navigator may be null when no activity is attached, and the click is then ignored.
        if (component != null) {
            component.openMovie(movie, transitionTarget);
        }
    }
}
