/*
 * Declares one inject method for each class that receives dependencies: the application, the host
 * activity, the screen fragments and the list dialogs. Each method takes the object whose
 * dependencies are to be filled in. The shown code holds only the signatures, so what each call
 * sets comes from whatever implements this interface.
 */
package com.selmeno.themovieapp.di;

import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.charts.ChartsFragment;
import com.selmeno.themovieapp.charts.chartMovieList.ChartMovieListFragment;
import com.selmeno.themovieapp.lists.CreateListDialog;
import com.selmeno.themovieapp.favorites.FavoritesFragment;
import com.selmeno.themovieapp.home.HomeFragment;
import com.selmeno.themovieapp.hostAndSearch.HostActivity;
import com.selmeno.themovieapp.hostAndSearch.searchResults.SearchResultFragment;
import com.selmeno.themovieapp.movieDetails.MovieDetailsFragment;
import com.selmeno.themovieapp.movieDetails.userlist.ListsDialogFragment;
import com.selmeno.themovieapp.personDetails.PersonDetailsFragment;
import com.selmeno.themovieapp.recentlyViewed.RecentlyViewedFragment;
import com.selmeno.themovieapp.userLists.UserListsFragment;
import com.selmeno.themovieapp.userLists.rename.RenameListDialog;
import com.selmeno.themovieapp.userLists.userMovieList.UserMovieListFragment;

/**
 * An implementation must supply every overload. Java picks the overload by the argument's static
 * type, so a subclass of a listed fragment without its own overload gets its parent's injection.
 */
public interface AppComponent {
    void inject(App target);

    void inject(HomeFragment target);

    void inject(ChartsFragment chartsFragment);

    void inject(ChartMovieListFragment fragment);

    void inject(FavoritesFragment fragment);

    void inject(UserListsFragment fragment);

    void inject(CreateListDialog createListDialog);

    void inject(RenameListDialog renameListDialog);

    void inject(HostActivity hostActivity);

    void inject(SearchResultFragment searchResultFragment);

    void inject(MovieDetailsFragment movieDetailsFragment);

    void inject(ListsDialogFragment listsDialogFragment);

    void inject(UserMovieListFragment userMovieListFragment);

    void inject(PersonDetailsFragment personDetailsFragment);

    void inject(RecentlyViewedFragment fragment);
}
