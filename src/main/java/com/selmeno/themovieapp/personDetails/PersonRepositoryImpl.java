package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class PersonRepositoryImpl implements PersonRepository {

    private PersonApi api;

    public PersonRepositoryImpl(PersonApi api) {
        this.api = api;
    }

    @Override
    public Single<Person> fetchPerson(long id) {
        // Returns the API stream with only the subscribeOn(Schedulers.io()) step added. The caller applies its own
        // scheduler afterwards.
        return api.getPerson(id).subscribeOn(Schedulers.io());
    }
}
