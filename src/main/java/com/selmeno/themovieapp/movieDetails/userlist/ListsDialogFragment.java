/*
 * Shows a multi-choice dialog of the user's lists for one movie, and pre-checks each list whose
 * isAdded flag is set. newInstance packs the lists and the movie id into the arguments. onCreate
 * reads them back, gets its presenter injected, builds the item arrays and attaches the presenter,
 * which onDestroy detaches. Every checkbox toggle goes straight to the presenter as an add or a
 * remove, and the neutral button calls onSaveClicked with the movie id.
 */
package com.selmeno.themovieapp.movieDetails.userlist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BaseView;
import com.selmeno.themovieapp.common.beans.UserList;

import java.util.ArrayList;

public class ListsDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements BaseView, DialogInterface.OnMultiChoiceClickListener {

    ListsPresenter presenter;
    private ArrayList<UserList> userLists;
    private long movieId;
    private CharSequence[] itemNames;
    private boolean[] checkedStates;

    /**
     * The keys "lists" and "movie" must match the ones read back from the arguments in onCreate.
     */
    public static ListsDialogFragment newInstance(long id, ArrayList<UserList> userLists) {
        ListsDialogFragment fragment = new ListsDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("lists", userLists);
        b.putLong("movie", id);

        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Ignores both dialog arguments and only forwards the movie id to the presenter.
     */
    private void onPositiveClick(DialogInterface dialogInterface, int i) {
        presenter.onSaveClicked(movieId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App app = (App) getActivity().getApplication();
        // Injection must come before presenter.attach below, since presenter stays null until the
        // component fills it.
        app.getAppComponent().inject(this);
        userLists = (ArrayList<UserList>) getArguments().getSerializable("lists");
        movieId = getArguments().getLong("movie");
        //noinspection ConstantConditions
        itemNames = new CharSequence[userLists.size()];
        checkedStates = new boolean[userLists.size()];
        // Fills itemNames and checkedStates at the same indices as userLists, so the index that
        // onClick receives picks the matching list.
        for (int i = 0, n = userLists.size(); i < n; i++) {
            UserList list = userLists.get(i);
            itemNames[i] = list.name;
            checkedStates[i] = list.isAdded;
        }
        presenter.attach(this, (ActivityComponent) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyTheme_Dialog_Alert_Custom);

        builder.setTitle(R.string.add_to_list);
        builder.setMultiChoiceItems(itemNames, checkedStates, this);

        builder.setPositiveButton(R.string.done, null);
        builder.setNeutralButton(R.string.create_list, (dialogInterface, i) -> onPositiveClick(dialogInterface, i));

        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gradient));
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        if (isChecked) {
            // Each toggle writes at once, so unchecking a box that was checked on open removes the
            // movie from that list.
            presenter.addToList(movieId, userLists.get(i));
        } else {
            presenter.removeFromList(movieId, userLists.get(i));
        }
    }
}
