/*
 * Shows one person's details screen. onCreate reads the person from the arguments and injects the
 * presenter. onCreateView sets up a credits list and an images list, shows the passed person right
 * away, and then binds the presenter. The presenter then supplies credits, images and progress
 * state through PersonDetailsView. Credit taps go back to the presenter along with the poster view
 * for a transition.
 */
package com.selmeno.themovieapp.personDetails;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.ImageLoader;
import com.selmeno.themovieapp.common.beans.Image;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;
import com.selmeno.themovieapp.movieDetails.MoviePosterAdapter;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

/**
 * Shows one person: name and photo from the given person at once, the rest once it loads.
 */
public class PersonDetailsFragment extends Fragment implements PersonDetailsView,
        ImagesAdapter.OnImageClickListener, MoviePosterAdapter.OnMovieClickListener {

    /**
     * Injected in onCreate, before onCreateView binds it.
     */
    PersonDetailsPresenter presenter;

    TextView tvName;
    ImageView ivProfile;
    TextView tvBio;
    TextView tvKnownFor;
    TextView tvCredits;
    ShimmerRecyclerView rvCredits;
    ShimmerLayout shimmerLayout;
    TextView captionImages;
    RecyclerView rvImages;

    private Unbinder unbinder;
    /**
     * The person passed to newInstance. It is shown at once and given to the presenter.
     */
    private Person person;
    private MoviePosterAdapter creditsAdapter;
    private ImagesAdapter imagesAdapter;

    /**
     * The person is stored as a Serializable under "person", the key that onCreate reads back.
     */
    public static PersonDetailsFragment newInstance(Person person) {
        PersonDetailsFragment fragment = new PersonDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("person", person);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        person = (Person) getArguments().getSerializable("person");
        ((App) getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_details, container, false);
        // Binding must come before the view fields are used below.
        unbinder = ButterKnife.bind(this, view);
        creditsAdapter = new MoviePosterAdapter(this);
        rvCredits.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // While loading, the credits list shows placeholders shaped like poster items.
        rvCredits.setDemoLayoutReference(R.layout.item_poster);
        rvCredits.setAdapter(creditsAdapter);
        imagesAdapter = new ImagesAdapter(this);
        rvImages.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rvImages.setAdapter(imagesAdapter);
        // Drawing the passed person before binding means the name, photo and bio show at once.
        // showPerson can be called again with a fuller person later.
        showPerson(person);
        presenter.bind(this, person, (ActivityComponent) getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the view bindings are released.
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showPerson(Person person) {
        tvName.setText(person.name);
        // Transition names are keyed by name, not id, for example "person_name_" + name. The
        // screen that starts the transition must build its names the same way.
        tvName.setTransitionName("person_name_" + person.name);
        ivProfile.setTransitionName("person_profile_" + person.name);
        // Loads the profile photo at a larger size path, with a placeholder until it arrives.
        ImageLoader.with(ivProfile)
                .load(Uri.parse("https://image.tmdb.org/t/p/h632" + person.profilePath))
                .placeholder(R.drawable.ic_noimage)
                .into(ivProfile);
        tvKnownFor.setText(person.knownForDepartment);
        tvBio.setText(person.biography);
    }

    @Override
    public void showCredits(List<Movie> movies) {
        creditsAdapter.setMovies(movies);
        // When there are no credits, the heading is hidden; the images caption below works the
        // same way.
        tvCredits.setVisibility(movies.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showImages(List<Image> images) {
        imagesAdapter.setImages(images);
        captionImages.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // The shimmer covers the header, and the credits list shows its placeholder items.
        shimmerLayout.startShimmerAnimation();
        rvCredits.showShimmerAdapter();
    }

    @Override
    public void hideProgress() {
        shimmerLayout.stopShimmerAnimation();
        rvCredits.hideShimmerAdapter();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMovieClick(Movie movie, View transitionView) {
        // The tapped poster view is passed on, so the movie screen can animate from it.
        presenter.onMovieClicked(movie, transitionView);
    }

    /**
     * No image viewer exists; a tagged image is only shown.
     */
    @Override
    public void onImageClick(Image image, View imageView) {
    }
}
