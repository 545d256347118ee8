/*
 * One genre's id and name as Gson reads them; Movie stores lists of these as JSON text.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GenresItem implements Serializable {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;
}
