package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import e.a.q;

import retrofit2.z.s;

public interface PersonApi {
    /**
     * append_to_response folds movie credits and tagged images into this single request.
     */
    @retrofit2.z.f_2("person/{id}?append_to_response=movie_credits,tagged_images")
    q<Person> getPerson(@s("id") long id);
}
