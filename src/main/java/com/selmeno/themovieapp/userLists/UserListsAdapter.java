/*
 * Turns user lists into rows. setLists replaces the data, onBindViewHolder fills each row's name
 * and wires four buttons, and every tap goes to ListCallbacks with that row's list.
 */
package com.selmeno.themovieapp.userLists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.UserList;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per user list: a tap on the name opens it, its buttons rename, copy or delete it.
 */
public class UserListsAdapter extends RecyclerView.Adapter<UserListsAdapter.ListItemHolder> {

  /**
   * Starts as an empty list, not null, so getItemCount works before the first setLists.
   */
  private List<UserList> userLists = new ArrayList<>();
  private ListCallbacks callbacks;

  UserListsAdapter(ListCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  void setLists(List<UserList> userLists) {
    // The caller's list is kept by reference, and every row is redrawn.
    this.userLists = userLists;
    notifyDataSetChanged();
  }

  @Override
  public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ListItemHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_user_list, parent, false));
  }

  @Override
  public void onBindViewHolder(ListItemHolder holder, int position) {
    UserList userList = userLists.get(position);
    holder.name.setText(userList.name);
    // Listeners are set again on every bind, so a recycled holder always reports its current list.
    holder.name.setOnClickListener(view -> callbacks.onListClicked(userList));
    holder.rename.setOnClickListener(view -> callbacks.onRenameClicked(userList));
    holder.copy.setOnClickListener(view -> callbacks.onCopyClicked(userList));
    holder.delete.setOnClickListener(view -> callbacks.onDeleteClicked(userList));
  }

  @Override
  public int getItemCount() {
    return userLists.size();
  }

  static class ListItemHolder extends RecyclerView.ViewHolder {
    TextView name;
    View rename;
    View copy;
    View delete;

    ListItemHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.name);
      rename = itemView.findViewById(R.id.rename);
      copy = itemView.findViewById(R.id.copy);
      delete = itemView.findViewById(R.id.delete);
    }
  }

  /**
   * Implemented by UserListsFragment. Each method gets the list of the row that was tapped.
   */
  interface ListCallbacks {
    void onListClicked(UserList userList);

    void onRenameClicked(UserList userList);

    void onCopyClicked(UserList userList);

    void onDeleteClicked(UserList userList);
  }
}
