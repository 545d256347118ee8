/*
 * Asks the user for a title and creates a user list, optionally holding one movie. newInstance
 * stores the movie id in the arguments, onCreate reads it back, injects the presenter and attaches
 * it, and the Create button sends the typed title with that id to the presenter; onDestroy
 * detaches it.
 */
package com.selmeno.themovieapp.lists;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.base.ActivityComponent;
import com.selmeno.themovieapp.base.BaseView;

public class CreateListDialog extends AppCompatDialogFragment implements BaseView {
    CreateListPresenter presenter;
    private long movieId;

    /**
     * The movieId travels in the arguments Bundle under "movieId" and is read back in onCreate; keep the
     * key the same in both places.
     */
    public static CreateListDialog newInstance(long movieId) {
        CreateListDialog fragment = new CreateListDialog();
        Bundle args = new Bundle();
        args.putLong("movieId", movieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyTheme_Dialog_Alert_Custom);
        builder.setTitle(R.string.new_list);

        // The builder's context carries the dialog theme, so views inflated with it take that
        // styling.
        Context dialogContext = builder.getContext();
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        // No parent yet, since the dialog supplies the container once the view is set.
        View dialogView = inflater.inflate(R.layout.dialog_new_list, null,
                false);

        TextInputEditText inputListTitle = dialogView.findViewById(R.id.input);
        builder.setView(dialogView);

        // The title is read when Create is pressed, not when the dialog is built; Cancel has no
        // listener and only closes the dialog.
        builder.setPositiveButton(R.string.create,
                (dialog, id) -> onConfirm(inputListTitle, dialog, id))
                .setNegativeButton(R.string.cancel, null);

        Dialog dialog = builder.create();
        //noinspection ConstantConditions
        dialog.getWindow()
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gradient));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is null unless the dialog came from newInstance, so direct construction
        // fails here.
        movieId = args.getLong("movieId");
        ((App) getActivity().getApplication()).getAppComponent()
                .inject(this);
        // Attached in onCreate, which runs before onCreateDialog, so the Create button already has
        // a presenter to call.
        presenter.attachView(this, (ActivityComponent) getActivity());
    }

    private void onConfirm(TextInputEditText inputListTitle, DialogInterface dialog,
                           int id) {
        presenter.createListWithMovie(inputListTitle.getText()
                .toString(), movieId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        presenter.detachView();
    }
}
