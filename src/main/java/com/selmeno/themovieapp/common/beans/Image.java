/*
 * One image entry read by Gson: its id, its file path, and its aspect ratio as a float, which
 * stays 0 when the key is absent.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("file_path")
    public String filePath;

    @SerializedName("aspect_ratio")
    public float aspectRatio;
}
