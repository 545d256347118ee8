package com.selmeno.themovieapp.lists;

import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.common.beans.UserListItem;

import e.a.b_2;
import e.a.q;

/**
 * Writes user lists and their items; every write is returned as a reactive type rather than
 * performed on the call.
 */
public interface UserListWriter {
    /**
     * Emits the new list's id; DefaultCreateListPresenter passes it on as the listId of the
     * inserted item.
     */
    q<Long> insertList(UserList userList);

    b_2 insertItem(UserListItem userListItem);
}
