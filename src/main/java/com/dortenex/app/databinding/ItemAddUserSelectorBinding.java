/*
 * Gives typed access to the item_add_user_selector layout: ivDefaultImage, ivImage and tvName
 * under a LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * finds the three views in that order, stops at the first one absent and throws with its resource
 * name.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemAddUserSelectorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDefaultImage;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final ShapeTextView tvName;

    /**
     * Holds what bind found; no checks are made here.
     */
    private ItemAddUserSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDefaultImage,
            @NonNull RoundImageView ivImage,
            @NonNull ShapeTextView tvName) {
        this.rootView = rootView;
        this.ivDefaultImage = ivDefaultImage;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddUserSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which then receives the root through
     * addView; a given parent also supplies the root's layout parameters either way.
     */
    @NonNull
    public static ItemAddUserSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_user_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddUserSelectorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its search, so a break leaves the failed one for the error
        // below.
        missingId: {
            id = R.id.ivDefaultImage;
            ImageView ivDefaultImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDefaultImage == null) {
                break missingId;
            }

            id = R.id.ivImage;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvName;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only once all three views are found, so a wrong root type raises
            // ClassCastException, not the missing-view error.
            return new ItemAddUserSelectorBinding((LinearLayout) rootView, ivDefaultImage, ivImage, tvName);
        }
        // If ivImage is absent, the message carries that id's resource name, ending in id/ivImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
