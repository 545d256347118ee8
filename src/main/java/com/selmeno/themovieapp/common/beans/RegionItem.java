/*
 * One country's entry in a movie's release dates: the ISO 3166-1 country code and the release
 * entries for that country.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegionItem implements Serializable {

    @SerializedName("iso_3166_1")
    public String iso31661;

    @SerializedName("release_dates")
    public List<ReleaseDatesItem> releaseDates;
}
