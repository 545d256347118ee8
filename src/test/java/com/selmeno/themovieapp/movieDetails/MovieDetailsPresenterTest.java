/*
 * Drives MovieDetailsPresenter with a loader lambda that returns a prepared Single and with a
 * trampoline scheduler, so loadMovie reports to a recording view before it returns. Movies are
 * parsed by Gson from small JSON strings. The view collects the certification and genres, or the
 * error text, in call order for the assertions.
 */
package com.selmeno.themovieapp.movieDetails;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selmeno.themovieapp.common.beans.Movie;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the details screen is told once the full movie arrives: the certification, the genres, the
 * cut cast and crew, or the failure.
 */
public class MovieDetailsPresenterTest {

    /**
     * Filled by the recording view: the certification then the genres for each showDetails, or
     * "error " plus the message.
     */
    private final List<String> shown = new ArrayList<>();
    private Movie shownMovie;

    private void load(Single<Movie> response) {
        // Schedulers.trampoline() runs work on the calling thread, so the result arrives within
        // loadMovie. The loader ignores the id and returns the given response.
        MovieDetailsPresenter presenter = new MovieDetailsPresenter(id -> response, Schedulers.trampoline(), null);
        presenter.movie = new Movie();
        presenter.attachView(new MovieDetailsView() {
            @Override
            public void showReleaseYear(Movie movie, String releaseYear) {
            }

            @Override
            public void showDetails(Movie movie, String certification, String runtime, String genres) {
                shownMovie = movie;
                shown.add(certification);
                shown.add(genres);
            }

            @Override
            public List<String> getSelectedListNames() {
                return null;
            }

            @Override
            public void setFavoriteState(boolean favorite) {
            }

            @Override
            public void showError(String message) {
                shown.add("error " + message);
            }
        }, null);
        presenter.loadMovie();
    }

    private List<String> details(String regions, String genres) {
        shown.clear();
        // Wraps the given release regions and genres in a minimal movie with empty credits, and
        // returns the list after clearing it first.
        load(Single.just(new Gson().fromJson("{\"credits\":{\"cast\":[],\"crew\":[]},\"release_dates\":{\"results\":"
                + regions + "},\"genres\":" + genres + "}", Movie.class)));
        return shown;
    }

    @Test
    public void certificationIsTheFirstNonEmptyOneOfTheFirstUsRegion() {
        // FR is skipped, the lowercase "us" still counts as the US region, and its empty first
        // certification is passed over for "PG-13".
        assertEquals("PG-13", details("[{\"iso_3166_1\":\"FR\",\"release_dates\":[{\"certification\":\"12\"}]},"
                + "{\"iso_3166_1\":\"us\",\"release_dates\":[{\"certification\":\"\"},{\"certification\":\"PG-13\"}]}]", "[]").get(0));
        // Without a US region the result is "NA".
        assertEquals("NA", details("[{\"iso_3166_1\":\"GB\",\"release_dates\":[{\"certification\":\"15\"}]}]", "[]").get(0));
        // Only the first US region is searched: its one certification is empty, so the result is
        // "NA" even though the second region has "R".
        assertEquals("NA", details("[{\"iso_3166_1\":\"US\",\"release_dates\":[{\"certification\":\"\"}]},"
                + "{\"iso_3166_1\":\"US\",\"release_dates\":[{\"certification\":\"R\"}]}]", "[]").get(0));
    }

    @Test
    public void genresAreJoinedWithCommas() {
        // Genre names are joined with ", ", and an empty array gives an empty string.
        assertEquals("Drama, Crime", details("[]", "[{\"name\":\"Drama\"},{\"name\":\"Crime\"}]").get(1));
        assertEquals("", details("[]", "[]").get(1));
    }

    @Test
    public void castAndCrewAreCutToTwenty() {
        // Twenty-five identical entries for both cast and crew; the check reads the movie passed
        // to showDetails.
        String people = "[" + String.join(",", Collections.nCopies(25, "{\"name\":\"A\"}")) + "]";
        load(Single.just(new Gson().fromJson("{\"credits\":{\"cast\":" + people + ",\"crew\":" + people
                + "},\"release_dates\":{\"results\":[]},\"genres\":[]}", Movie.class)));
        assertEquals(20, shownMovie.credits.cast.size());
        assertEquals(20, shownMovie.credits.crew.size());
    }

    @Test
    public void aFailedLoadIsShown() {
        load(Single.error(new RuntimeException("There was a network problem")));
        // An error produces only the error call, so shown holds no certification or genres.
        assertEquals(Collections.singletonList("error There was a network problem"), shown);
    }
}
