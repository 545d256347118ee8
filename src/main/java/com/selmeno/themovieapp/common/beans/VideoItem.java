/*
 * Gson-bound model of one video entry: each public field is filled from the JSON key in its
 * SerializedName, and being Serializable lets it be serialized along with the Videos list holding
 * it.
 */
package com.selmeno.themovieapp.common.beans;

import com.google.gson.annotations.SerializedName;

public class VideoItem implements java.io.Serializable {

    @SerializedName("site")
    public String site;

    @SerializedName("size")
    public int size;

    @SerializedName("iso_3166_1")
    public String iso31661;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("iso_639_1")
    public String iso6391;

    @SerializedName("key")
    public String key;

    @Override
    public String toString(){
        // Prints the JSON key names rather than the field names, with every value quoted, size
        // included.
        return 
            "VideoItem{" + 
            "site = '" + site + '\'' + 
            ",size = '" + size + '\'' + 
            ",iso_3166_1 = '" + iso31661 + '\'' + 
            ",name = '" + name + '\'' + 
            ",id = '" + id + '\'' + 
            ",type = '" + type + '\'' + 
            ",iso_639_1 = '" + iso6391 + '\'' + 
            ",key = '" + key + '\'' + 
            "}";
        }
}
