package com.selmeno.themovieapp.personDetails;

import com.selmeno.themovieapp.common.beans.Person;

import e.a.b0.a_2;
import e.a.q;

public class PersonRepositoryImpl implements PersonRepository {

    private PersonApi api;

    public PersonRepositoryImpl(PersonApi api) {
        this.api = api;
    }

    @Override
    public q<Person> fetchPerson(long id) {
        // Returns the API stream with only the s(a_2.c()) step added. The caller applies its own
        // scheduler afterwards.
        return api.getPerson(id).s(a_2.c());
    }
}
