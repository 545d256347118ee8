/*
 * Screen contract, on top of BaseView, for showing a person, their movie credits and their images.
 */
package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.Image;
import com.selmeno.themovieapp.common.beans.Movie;
import com.selmeno.themovieapp.common.beans.Person;

import java.util.List;

public interface PersonDetailsView extends BaseView {
    void showPerson(Person person);

    void showCredits(List<Movie> movies);

    void showImages(List<Image> images);
}
