/*
 * Gson target for the "results" array; Movie turns the whole object into JSON text for its stored
 * column.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A movie's release dates, one RegionItem per country.
 */
public class ReleaseDates implements Serializable {

    @SerializedName("results")
    public List<RegionItem> results;
}
