/*
 * Gives typed access to the four child views of the item_add_memeber layout under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which finds ivAvatar, ivCheck, tvName and
 * tvUserId in that order. The first one absent ends the search and is named in a
 * NullPointerException, so a returned binding never holds a null view.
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

/**
 * No field aliases the root; getRoot is the only access to it.
 */
public final class ItemAddMemeberBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ShapeTextView tvName;

    @NonNull
    public final ShapeTextView tvUserId;

    private ItemAddMemeberBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
            @NonNull ImageView ivCheck, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvUserId) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddMemeberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because addView is called on it; the
     * inflater itself never attaches.
     */
    @NonNull
    public static ItemAddMemeberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_memeber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddMemeberBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so breaking out leaves the failed id for the message built
        // after the block.
        missingId: {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tvName;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            ShapeTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a non-LinearLayout root
            // throws ClassCastException instead of the missing-view error.
            return new ItemAddMemeberBinding((LinearLayout) rootView, ivAvatar, ivCheck, tvName, tvUserId);
        }
        // If tvName and tvUserId are both missing, only tvName's resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
