/*
 * equals compares only id and hashCode returns that id, so two sections with the same id but
 * different names count as the same entry in sets and in list lookups.
 */
package com.selmeno.themovieapp.common.beans;

/**
 * A home screen section header. Sections are equal by id, so a section delivered again replaces
 * the one on screen (HomeMoviesAdapter.addItems).
 */
public class HomeSection {

    public int id;

    public String name;

    public HomeSection(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HomeSection && ((HomeSection) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
