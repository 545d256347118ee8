package com.selmeno.themovieapp.common.beans;

import java.util.List;

public class Videos {

    public List<VideoItem> results;
}
