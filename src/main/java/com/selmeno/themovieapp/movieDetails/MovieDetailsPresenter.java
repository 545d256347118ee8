/*
 * Drives the movie details screen. bind stores the movie, saves it and records it as recently
 * viewed, reads its favorite state and shows its release year. loadMovie fetches full details,
 * trims and formats them and passes them to the view. loadUserLists collects the user's lists,
 * each marked with whether this movie is in it, and hands them to the component. Store and network
 * work runs on io threads and results come back on uiScheduler, and the favorite flag is shared by
 * setFavorite and the store's favorite reading.
 */
package com.selmeno.themovieapp.movieDetails;

import android.annotation.SuppressLint;

import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.DateUtils;
import com.selmeno.themovieapp.common.beans.GenresItem;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;
import com.selmeno.themovieapp.common.beans.RegionItem;
import com.selmeno.themovieapp.common.beans.ReleaseDatesItem;
import com.selmeno.themovieapp.common.beans.UserList;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MovieDetailsPresenter extends MovieDetailsPresenterBase {

  /**
   * Scheduler on which fetch and store results are delivered before they reach the view.
   */
  private final Scheduler uiScheduler;
  private final MovieFetcher movieFetcher;
  private UserMovieStore userMovieStore;

  /**
   * Cached favorite state, set at once by setFavorite and overwritten when the store's favorite
   * reading arrives.
   */
  private boolean favorite;

  public MovieDetailsPresenter(MovieFetcher movieFetcher, Scheduler uiScheduler,
      UserMovieStore userMovieStore) {
    this.movieFetcher = movieFetcher;
    this.uiScheduler = uiScheduler;
    this.userMovieStore = userMovieStore;
  }

  @Override
  @SuppressLint("CheckResult")
  void bind(MovieDetailsView v, Movie movie, ActivityComponent c) {
    // Must run first, since it sets movie, which the store calls below and loadMovie later read.
    super.bind(v, movie, c);
    // andThen subscribes addRecentlyViewed only after saveMovie completes, so the recently viewed
    // entry is written after the movie itself.
    userMovieStore.saveMovie(movie)
        .andThen(userMovieStore.addRecentlyViewed(movie))
        .subscribe();

    userMovieStore.observeFavorite(movie)
        .observeOn(uiScheduler)
        .subscribe(favorite -> updateFavoriteView(v, favorite));
    // Wraps the year in parentheses, e.g. a year string 1999 becomes (1999).
    v.showReleaseYear(movie, String.format(Locale.getDefault(), "(%s)", DateUtils.getYear(movie.releaseDate)));
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadMovie() {
    // The indicator is hidden again by onMovieLoaded or onLoadError, and the fetch uses the id of
    // the movie set in bind.
    view.showLoading();
    movieFetcher.fetchMovie(movie.id)
        .observeOn(uiScheduler)
        .subscribe(this::onMovieLoaded, this::onLoadError);
  }

  @Override
  boolean isFavorite() {
    return favorite;
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadUserLists() {
    // The synced flag saves the view's names when false. Each list then
    // gets isAdded from the store.
    userMovieStore.isSynced()
        .map(new SyncedListsHandler(this))
        .flatMap(synced -> getUserListsObservable(synced))
        .toObservable()
        .flatMapIterable(ListFlattener.INSTANCE)
        .map(new UserListAddHandler(this))
        .toList()
        .subscribeOn(Schedulers.io())
        .observeOn(uiScheduler)
        .subscribe(lists -> onUserListsLoaded(lists));
  }

  @Override
  public void onMovieClicked(Movie movie, Object clickView) {
    // With no component the click is ignored.
    if (component != null) {
      component.openMovie(movie, clickView);
    }
  }

  @Override
  public void onPersonClicked(Person person, Object clickView) {
    if (component != null) {
      component.openPerson(person, clickView);
    }
  }

  @Override
  void setFavorite(boolean isFavorite) {
    // The flag changes at once, while the store write runs on io and its outcome is not observed.
    favorite = isFavorite;
    if (isFavorite) {
      userMovieStore.addFavorite(movie)
          .observeOn(uiScheduler)
          .subscribe();
    } else {
      userMovieStore.removeFavorite(movie)
          .observeOn(uiScheduler)
          .subscribe();
    }
  }

  private void updateFavoriteView(MovieDetailsView v, Boolean favorite) throws Exception {
    // Stored even when the view is gone, so isFavorite stays current.
    this.favorite = favorite;
    if (v != null) {
      v.setFavoriteState(this.favorite);
    }
  }

  private void onMovieLoaded(Movie movie) throws Exception {
    this.movie = movie;

    // subList keeps a view of the first 20 entries, e.g. 35 cast members leave indices 0 to 19.
    if (movie.credits.cast.size() > 20) {
      movie.credits.cast = movie.credits.cast.subList(0, 20);
    }
    if (movie.credits.crew.size() > 20) {
      movie.credits.crew = movie.credits.crew.subList(0, 20);
    }

    // With no view the movie is still stored and trimmed, but nothing is formatted or shown and
    // loading stays visible.
    if (view != null) {
      // Only the first US region is searched for a non-empty certification
      String certification = "NA";
      outer:
      for (RegionItem region : movie.releaseDates.results) {
        if ("US".equalsIgnoreCase(region.iso31661)) {
          for (ReleaseDatesItem release : region.releaseDates) {
            if (!release.certification.isEmpty()) {
              certification = release.certification;
              break outer;
            }
          }
          // Stops after the first US region even when it has no certification, leaving NA.
          break;
        }
      }
      // Genres Drama and Crime build "Drama, Crime, " and the check below cuts the last two
      // characters to give "Drama, Crime", while no genres leave an empty string.
      String genresString = "";
      for (GenresItem genre : movie.genres) {
        genresString += genre.name + ", ";
      }

      if (genresString.endsWith(", ")) {
        genresString = genresString.substring(0, genresString.length() - 2);
      }

      view.showDetails(this.movie, certification, DateUtils.formatRuntime(movie.runtime),
          genresString);

      view.hideLoading();
    }
  }

  private void onLoadError(Throwable throwable) throws Exception {
    if (view != null) {
      view.hideLoading();
      view.showError(throwable.getMessage());
    }
    // The stack trace is printed whether or not a view is attached.
    throwable.printStackTrace();
  }

  // Saves the list names from the view when the store reports no synced lists
  private Boolean saveUserListsIfNotSynced(Boolean synced) throws Exception {
    if (!synced) {
      if (view != null) {
        List<String> names = view.getSelectedListNames();
        userMovieStore.saveUserLists(names);
      }
    }
    return synced;
  }

  private io.reactivex.SingleSource<List<UserList>> getUserListsObservable(Boolean synced) throws Exception {
    return userMovieStore.getUserLists();
  }

  private UserList updateUserListStatus(UserList it) throws Exception {
    // Reads membership synchronously for the current movie's id, on the io thread the list chain
    // emits on.
    it.isAdded = userMovieStore.isInList(movie.id, it.id);
    return it;
  }

  private void onUserListsLoaded(List<UserList> userLists) throws Exception {
    if (component != null) {
      // Passes a copy of the collected lists together with the current movie's id.
      component.updateUserLists(new ArrayList<>(userLists), movie.id);
    }
  }

  // Passes the list on unchanged as an Iterable
  static Iterable asIterable(List list) throws Exception {
    return list;
  }

  /**
   * Has no checked exception in its signature, so any Throwable from the private step is rethrown
   * unchanged through rethrow.
   */
  public Boolean onSyncedLoaded(Boolean synced) {
    try {
      saveUserListsIfNotSynced(synced);
      return synced;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Called by UserListAddHandler, whose apply declares no exception, so failures from
   * updateUserListStatus are rethrown unchecked.
   */
  public UserList onUserListChecked(UserList it) {
    try {
      updateUserListStatus(it);
      return it;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // At each call site T is inferred as RuntimeException, so the cast goes unchecked and the
    // original Throwable propagates, and the RuntimeException return type lets callers write throw
    // rethrow(e).
    throw (T) thrown;
  }
}
