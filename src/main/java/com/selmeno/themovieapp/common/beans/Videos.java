/*
 * Serializable wrapper holding the parsed list of video entries.
 */
package com.selmeno.themovieapp.common.beans;

import java.util.List;

public class Videos implements java.io.Serializable {

    public List<VideoItem> results;
}
