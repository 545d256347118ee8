/*
 * Loads a person's full details and pushes them to the attached view. bind attaches the view,
 * shows progress and fetches the person by id. The result arrives on the injected scheduler and
 * goes to onPersonLoaded or showError, and both of these skip the view if it has gone.
 */
package com.selmeno.themovieapp.personDetails;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailsPresenterImpl extends PersonDetailsPresenter {
    private final PersonRepository repository;
    private final Scheduler scheduler;

    public PersonDetailsPresenterImpl(PersonRepository repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void bind(PersonDetailsView personView, final Person person, ActivityComponent activityComponent) {
        // Must run first, because it sets the view that showProgress is called on next.
        super.bind(personView, person, activityComponent);
        view.showProgress();
        // The Disposable from subscribe is not kept, which is why CheckResult is suppressed.
        repository.fetchPerson(person.id)
                .observeOn(scheduler)
                .subscribe((loadedPerson) -> onPersonLoaded(loadedPerson), (e) -> showError(e));

    }

    private void onPersonLoaded(Person person) throws Exception {
        // The view may have detached before the response arrived.
        if (view != null) {
            Person.MovieCredits credits = person.credits;
            List<Movie> movies = new ArrayList<>(credits.cast);
            // Cast entries come first, then crew: 3 cast and 2 crew credits give a list of 5.
            movies.addAll(credits.crew);
            view.showPerson(person);
            view.showCredits(movies);
            view.showImages(person.taggedImages.results);
            view.hideProgress();
        }
    }

    private void showError(Throwable e) throws Exception {
        if (view != null) {
            view.showMessage(e.getMessage());
            view.hideProgress();
        }
        e.printStackTrace();
    }

    @Override
    public void onMovieClicked(Movie movie, Object transitionTarget) {
        // component may be null when no activity is attached, and the click is then ignored.
        if (component != null) {
            component.openMovie(movie, transitionTarget);
        }
    }
}
