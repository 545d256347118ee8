/*
 * Binds the image view of an ImagesAdapter item holder and clears it again.
 */
package com.selmeno.themovieapp.personDetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmeno.themovieapp.R;

public class ImagesAdapter$ImageItemHolder_ViewBinding implements Unbinder {
    private ImagesAdapter.ImageItemHolder target;

    public ImagesAdapter$ImageItemHolder_ViewBinding(ImagesAdapter.ImageItemHolder target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no image view of that type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagesAdapter.ImageItemHolder target = this.target;
        // A second unbind call fails here because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
    }
}
