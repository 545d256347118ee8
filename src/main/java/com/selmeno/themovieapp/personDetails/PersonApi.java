/*
 * Retrofit call that fetches one person by id and asks for movie credits and tagged images in the
 * same response.
 */
package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import io.reactivex.Single;

import retrofit2.http.Path;

public interface PersonApi {
    @retrofit2.http.GET("person/{id}?append_to_response=movie_credits,tagged_images")
    Single<Person> getPerson(@Path("id") long id);
}
