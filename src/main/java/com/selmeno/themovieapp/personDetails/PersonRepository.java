/*
 * Source of a person's details as a single asynchronous result.
 */
package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import io.reactivex.Single;

public interface PersonRepository {

    Single<Person> fetchPerson(long id);
}
