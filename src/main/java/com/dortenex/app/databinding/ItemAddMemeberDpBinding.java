/*
 * Gives typed access to the item_add_memeber_dp layout: a LinearLayout root holding ivAvatar,
 * ivCheck and tvName. It binds the same first three views as ItemAddMemeberBinding, but from a
 * different layout and with no tvUserId. bind looks them up in that order and throws naming the
 * first one missing.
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
 * 添加成员
 */
public final class ItemAddMemeberDpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ShapeTextView tvName;

    /**
     * Stores the views bind found as they are; nothing here checks them.
     */
    private ItemAddMemeberDpBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull ImageView ivCheck,
            @NonNull ShapeTextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddMemeberDpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it after
     * inflation.
     */
    @NonNull
    public static ItemAddMemeberDpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_memeber_dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddMemeberDpBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving the block by break skips the return; id then holds the lookup that failed.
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

            // The root cast comes after the three lookups, so a root of another type throws
            // ClassCastException rather than reporting a missing id.
            return new ItemAddMemeberDpBinding((LinearLayout) rootView, ivAvatar, ivCheck, tvName);
        }
        // getResourceName gives the id's package:type/entry name for the message rather than the
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
