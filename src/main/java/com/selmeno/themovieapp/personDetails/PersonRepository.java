package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import e.a.q;

public interface PersonRepository {

    /**
     * Loads one person by id, with credits and tagged images in the same response.
     */
    q<Person> fetchPerson(long id);
}
