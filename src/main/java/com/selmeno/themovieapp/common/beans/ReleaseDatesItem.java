/*
 * Reads only the certification text of a release entry, and Gson ignores the other keys.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReleaseDatesItem implements Serializable {

    @SerializedName("certification")
    public String certification;
}
