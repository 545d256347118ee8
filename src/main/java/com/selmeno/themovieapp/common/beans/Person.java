/*
 * Gson target for a person. The base fields come with every person reply, while credits and
 * taggedImages stay null unless the reply embeds them. CastMember and CrewMember extend it, so
 * they carry the same fields.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A person as the API sends it; the details request appends the movie credits and tagged images.
 */
public class Person implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("profile_path")
    public String profilePath;

    @SerializedName("biography")
    public String biography;

    @SerializedName("known_for_department")
    public String knownForDepartment;

    /**
     * The Java name credits differs from its JSON key, movie_credits.
     */
    @SerializedName("movie_credits")
    public MovieCredits credits;

    @SerializedName("tagged_images")
    public TaggedImages taggedImages;

    /**
     * The movies the person played in (cast) or worked on (crew).
     */
    public static class MovieCredits implements Serializable {

        @SerializedName("cast")
        public List<Movie> cast;

        @SerializedName("crew")
        public List<Movie> crew;
    }

    /**
     * Wraps the "results" array of the tagged images.
     */
    public static class TaggedImages implements Serializable {

        @SerializedName("results")
        public List<Image> results;
    }
}
