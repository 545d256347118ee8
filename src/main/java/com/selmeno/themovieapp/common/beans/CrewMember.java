/*
 * Adds the crew member's job to the inherited Person data, read from the JSON "job" key.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One crew member of a movie's credits. A Person, so a click opens that person's details.
 */
public class CrewMember extends Person {

    @SerializedName("job")
    public String job;
}
