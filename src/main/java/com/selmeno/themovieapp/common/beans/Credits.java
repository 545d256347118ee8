/*
 * Gson target for the "cast" and "crew" arrays; it is Serializable so it can travel inside Movie
 * and be stored as JSON text.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A movie's cast and crew.
 */
public class Credits implements Serializable {

    @SerializedName("cast")
    public List<CastMember> cast;

    @SerializedName("crew")
    public List<CrewMember> crew;
}
