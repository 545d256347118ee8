/*
 * The no-argument constructor serves the DAO, which fills id and name from each row; a list built
 * with a name keeps id 0 until it is inserted.
 */
package com.selmeno.themovieapp.common.beans;

import java.io.Serializable;

/**
 * A list the user made. isAdded is not stored: it tells the lists dialog whether the shown movie
 * is in this list.
 */
public class UserList implements Serializable {

    public long id;

    public String name;

    public boolean isAdded;

    public UserList() {
    }

    public UserList(String name) {
        this.name = name;
    }
}
