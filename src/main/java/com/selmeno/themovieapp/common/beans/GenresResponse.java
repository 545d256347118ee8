/*
 * Gson target that wraps the "genres" array of a genre list reply.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenresResponse {

    @SerializedName("genres")
    public List<GenresItem> genres;
}
