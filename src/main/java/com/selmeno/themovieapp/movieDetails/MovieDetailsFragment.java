/*
 * Shows one movie's details screen and routes taps back to MovieDetailsPresenterBase. onCreate
 * reads the movie from the arguments and injects the presenter. onCreateView binds the views,
 * builds four horizontal lists and then hands itself to the presenter and starts the load. The
 * presenter calls back through MovieDetailsView: first the header, then the loading shimmer and
 * details, or an error. Cast, crew and similar-movie taps go back to the presenter with the tapped
 * view, for shared-element transitions.
 */
package com.selmeno.themovieapp.movieDetails;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Barrier;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.CastMember;
import com.selmeno.themovieapp.common.beans.CrewMember;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.views.LockableScrollView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.Collections;
import java.util.List;

/**
 * Shows one movie: the header from the given movie at once, the rest once the full movie loads.
 */
public class MovieDetailsFragment extends Fragment implements MovieDetailsView,
        MoviesDetailsCastAdapter.OnCastItemClickListener,
        MoviesDetailsCrewAdapter.OnCrewItemClickListener, MoviePosterAdapter.OnMovieClickListener {

    /**
     * Injected in onCreate, so it is already set when onCreateView calls bind and loadMovie on it.
     */
    MovieDetailsPresenterBase presenter;

    /**
     * These view fields are written by the presenter's callbacks, so they must point into the
     * inflated layout from onCreateView until onDestroyView.
     */
    ImageView ivBackdrop;
    ImageView ivPoster;
    TextView tvTitle;
    TextView tvYear;
    TextView tvPlot;
    CircularProgressIndicator circularVotes;
    Barrier barrier2;
    LottieAnimationView btnFavorite;
    TextView captionFav;
    ImageView btnAdd;
    TextView captionAdd;
    TextView tvInfo;
    ShimmerLayout shimmerLayout;
    ShimmerRecyclerView rvCast;
    RecyclerView rvCrew;
    RecyclerView rvSimilar;
    LockableScrollView scrollView;
    TextView captionSimilar;
    TextView captionVideos;
    RecyclerView rvVideos;

    /**
     * Holds the binding made in onCreateView, which is released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * The movie that was passed to newInstance. It fills the header before the full details arrive
     * and is handed to the presenter in bind.
     */
    private Movie movie;
    private MoviesDetailsCastAdapter castAdapter;
    private MoviesDetailsCrewAdapter crewAdapter;
    private MoviePosterAdapter similarAdapter;
    private VideosAdapter videosAdapter;

    /**
     * The movie is stored as a Serializable under "movie", the key that onCreate reads back.
     * Fragment arguments are kept when the system recreates the fragment.
     */
    public static MovieDetailsFragment newInstance(Movie movie) {
        MovieDetailsFragment fragment = new MovieDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("movie", movie);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast relies on newInstance having stored a Movie under the same key.
        movie = (Movie) getArguments().getSerializable("movie");
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_details, container, false);
        // Binding must come before any view field is touched below.
        unbinder = ButterKnife.bind(this, view);
        // One decoration instance is shared by all four lists, so they all get the same item
        // spacing.
        SpacingItemDecoration decoration = new SpacingItemDecoration(getActivity(), 8);

        castAdapter = new MoviesDetailsCastAdapter(this);
        crewAdapter = new MoviesDetailsCrewAdapter(this);
        similarAdapter = new MoviePosterAdapter(this);
        videosAdapter = new VideosAdapter();
        // Gives the shimmer placeholder in the cast list the shape of a cast item. It must be set
        // before showLoading calls showShimmerAdapter.
        rvCast.setDemoLayoutReference(R.layout.item_cast);
        setupList(rvCast, castAdapter, decoration);
        setupList(rvCrew, crewAdapter, decoration);
        setupList(rvSimilar, similarAdapter, decoration);
        setupList(rvVideos, videosAdapter, decoration);

        // The adapters are created before this line because the presenter may call showDetails as
        // soon as it loads, and showDetails fills them. bind comes before loadMovie so that
        // results have a view to reach.
        presenter.bind(this, movie, (ActivityComponent) getActivity());
        presenter.loadMovie();
        return view;
    }

    /**
     * Makes each list scroll horizontally in normal order (not reversed).
     */
    private void setupList(RecyclerView list, RecyclerView.Adapter adapter, SpacingItemDecoration decoration) {
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        list.addItemDecoration(decoration);
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the view bindings are released.
        presenter.detachView();
        unbinder.unbind();
    }

    /**
     * The branch reads isFavorite after the toggle, so it sees the new state. For example, if the
     * movie was not a favorite, setFavorite(true) is called, isFavorite returns true and the
     * animation plays. Removing a favorite instead snaps the button back to its start.
     */
    void favorite() {
        presenter.setFavorite(!presenter.isFavorite());
        if (presenter.isFavorite()) {
            btnFavorite.playAnimation();
        } else {
            setFavoriteState(false);
        }
    }

    /**
     * The presenter shows the lists dialog from here; getSelectedListNames supplies which lists
     * start out checked.
     */
    void addToList() {
        presenter.loadUserLists();
    }

    @Override
    public void showReleaseYear(Movie movie, String releaseYear) {
        tvYear.setText(releaseYear);
        tvTitle.setText(movie.title);
        ivPoster.setTransitionName("movie_poster_" + movie.id);
        ivBackdrop.setTransitionName("movie_backdrop_" + movie.id);
        ImageLoader.with(ivPoster)
                .load(Uri.parse("https://image.tmdb.org/t/p/w185" + movie.posterPath))
                .placeholder(R.drawable.ic_noimage)
                .into(ivPoster);
        // The backdrop is loaded at a different size path than the poster, and it shows the
        // gradient until the image arrives.
        ImageLoader.with(ivBackdrop)
                .load(Uri.parse("https://image.tmdb.org/t/p/w780" + movie.backdropPath))
                .placeholder(R.drawable.background_gradient)
                .into(ivBackdrop);
    }

    @Override
    public void showDetails(Movie movie, String certification, String runtime, String genres) {
        tvPlot.setText(movie.overview);
        // The vote average is shown against a maximum of 10, so 7.5 displays as 7.5 out of 10.
        circularVotes.setProgress(movie.voteAverage, 10);
        tvInfo.setText(getString(R.string.details_info, certification, runtime, genres));
        castAdapter.setCastMembers(movie.credits.cast);
        crewAdapter.setCrewMembers(movie.credits.crew);
        similarAdapter.setMovies(movie.similar.results);
        // When there are no similar movies, the caption is hidden so no empty heading is shown;
        // the videos caption below works the same way.
        captionSimilar.setVisibility(movie.similar.results.isEmpty() ? View.GONE : View.VISIBLE);
        videosAdapter.setVideos(movie.videos.results);
        captionVideos.setVisibility(movie.videos.results.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * No default lists: with none, the lists dialog offers only its create button.
     */
    @Override
    public List<String> getSelectedListNames() {
        return Collections.emptyList();
    }

    /**
     * Sets the animation directly to its end frame (1) or its start frame (0), without playing it.
     * Use this to show a state without the favoriting animation.
     */
    @Override
    public void setFavoriteState(boolean favorite) {
        btnFavorite.setProgress(favorite ? 1f : 0f);
    }

    @Override
    public void showLoading() {
        // While loading, the header shimmers and the cast list shows placeholder items from the
        // demo layout.
        shimmerLayout.startShimmerAnimation();
        rvCast.showShimmerAdapter();
    }

    @Override
    public void hideLoading() {
        shimmerLayout.stopShimmerAnimation();
        rvCast.hideShimmerAdapter();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCastItemClick(CastMember castMember, View transitionView) {
        // Cast and crew taps both go to onPersonClicked, along with the tapped item's view for the
        // transition.
        presenter.onPersonClicked(castMember, transitionView);
    }

    @Override
    public void onCrewItemClick(CrewMember crewMember, View transitionView) {
        presenter.onPersonClicked(crewMember, transitionView);
    }

    @Override
    public void onMovieClick(Movie movie, View transitionView) {
        presenter.onMovieClicked(movie, transitionView);
    }
}
