/*
 * Adds the name of the character played to the inherited Person data, read from the JSON
 * "character" key.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One actor of a movie's credits. A Person, so a click opens that person's details.
 */
public class CastMember extends Person {

    @SerializedName("character")
    public String character;
}
