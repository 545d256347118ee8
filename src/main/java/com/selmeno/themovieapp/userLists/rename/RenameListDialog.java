/*
 * A dialog fragment for renaming one user list. onCreate reads the list from the arguments and
 * injects the presenter. onCreateDialog then builds an alert with a text field pre-filled with the
 * current name, and the rename button sends the typed text to the presenter.
 */
package com.selmeno.themovieapp.userLists.rename;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.selmeno.themovieapp.App;
import com.selmeno.themovieapp.R;
import com.selmeno.themovieapp.common.beans.UserList;

/**
 * Asks for a new name for a list, showing its current one.
 */
public class RenameListDialog extends AppCompatDialogFragment {
    /**
     * Injected in onCreate, which runs before onCreateDialog builds the button that uses it.
     */
    RenameListPresenter presenter;
    /**
     * The list being renamed, read from the arguments. It is used for the pre-filled text and for
     * the rename call.
     */
    private UserList userList;

    /**
     * The list is stored as a Serializable under "userList", the key that onCreate reads back.
     */
    public static RenameListDialog newInstance(UserList userList) {
        RenameListDialog fragment = new RenameListDialog();
        Bundle args = new Bundle();
        args.putSerializable("userList", userList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyTheme_Dialog_Alert_Custom);
        builder.setTitle(R.string.rename_list);

        // Inflated with the builder's themed context, so the field picks up the dialog style.
        // There is no parent because AlertDialog hosts the view.
        View dialogView = LayoutInflater.from(builder.getContext()).inflate(R.layout.dialog_new_list, null,
                false);
        TextInputEditText input = dialogView.findViewById(R.id.input);
        // The current name is pre-filled so the user edits it instead of typing from scratch.
        input.setText(userList.name);
        builder.setView(dialogView);

        // The text is passed exactly as typed. A null listener on the negative button just
        // dismisses the dialog.
        builder.setPositiveButton(R.string.action_rename,
                (dialog, id) -> presenter.renameList(userList, input.getText().toString()))
                .setNegativeButton(R.string.cancel, null);

        // The window background can only be set after create(), once the dialog has a window.
        Dialog dialog = builder.create();
        //noinspection ConstantConditions
        dialog.getWindow()
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.background_gradient));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast relies on newInstance having stored a UserList under the same key.
        userList = (UserList) getArguments().getSerializable("userList");
        ((App) getActivity().getApplication()).getAppComponent()
                .inject(this);
    }
}
