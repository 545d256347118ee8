/*
 * Shows the user's lists and turns the row buttons into actions. onCreateView injects the
 * presenter, wires the create button, builds the list and attaches. The presenter then pushes
 * every change through showLists. Rename goes through a child dialog; copy and delete go straight
 * to the presenter, and their results come back through the same observed stream.
 */
package com.selmeno.themovieapp.userLists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.common.beans.UserList;
import com.selmeno.themovieapp.lists.CreateListDialog;
import com.selmeno.themovieapp.userLists.rename.RenameListDialog;

import java.util.List;

/**
 * The user's lists, kept up to date as they change; creates, renames, copies, deletes and opens
 * them.
 */
public class UserListsFragment extends Fragment implements UserListsView, UserListsAdapter.ListCallbacks {

  /**
   * Injected at the top of onCreateView, before attachView uses it.
   */
  UserListsPresenter presenter;
  private UserListsAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ((App) getActivity().getApplication()).getAppComponent().inject(this);
    View view = inflater.inflate(R.layout.fragment_user_lists, container, false);
    // -99 creates the list without adding a movie to it.
    view.findViewById(R.id.create).setOnClickListener(v ->
        CreateListDialog.newInstance(-99).show(getChildFragmentManager(), "create"));
    // Rows are in a vertical list.
    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new UserListsAdapter(this);
    recyclerView.setAdapter(adapter);
    // Attaching starts the observed stream, so the adapter must already exist to receive
    // showLists.
    presenter.attachView(this, (ActivityComponent) getActivity());
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Ends the presenter's subscription to list changes.
    presenter.detachView();
  }

  @Override
  public void showLists(List<UserList> userLists) {
    adapter.setLists(userLists);
  }

  @Override
  public void showError(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onListClicked(UserList userList) {
    presenter.openList(userList);
  }

  @Override
  public void onRenameClicked(UserList userList) {
    // The dialog belongs to this fragment's child manager. The new name appears through the
    // observed stream, not through a callback here.
    RenameListDialog.newInstance(userList).show(getChildFragmentManager(), "rename");
  }

  @Override
  public void onCopyClicked(UserList userList) {
    // No refresh is needed; the copy reaches the screen through observeLists.
    presenter.copyList(userList);
  }

  @Override
  public void onDeleteClicked(UserList userList) {
    presenter.deleteList(userList);
  }
}
