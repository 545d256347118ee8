/*
 * A Serializable holder of a chart's id, name and backdrop path; the no-argument constructor
 * leaves id at 0, which ChartMovieListPresenterImpl treats as the popular chart.
 */
package com.selmeno.themovieapp.common.beans;

import java.io.Serializable;

/**
 * A chart of movies (a genre or one of the fixed lists), cached by id.
 */
public class Chart implements Serializable {

    public long id;

    public String name;

    public String backDropPath;

    public Chart() {
    }

    public Chart(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
