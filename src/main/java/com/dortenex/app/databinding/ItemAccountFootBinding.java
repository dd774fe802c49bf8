/*
 * Gives typed access to the views of the item_account_foot layout: the root as llRoot, plus
 * ivAvatar, ivNickName and llTypeUser found by id. bind checks them in that order and throws
 * naming the first missing id, so a returned binding holds no null field.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * 用户账号
 */
public final class ItemAccountFootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ShapeTextView ivNickName;

    /**
     * Same object as rootView; bind casts the root rather than searching for it.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTypeUser;

    private ItemAccountFootBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull ShapeTextView ivNickName, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTypeUser) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivNickName = ivNickName;
        this.llRoot = llRoot;
        this.llTypeUser = llTypeUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, which receives the inflated root through
     * addView.
     */
    @NonNull
    public static ItemAccountFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout's own root comes back to pass to bind.
        View root = inflater.inflate(R.layout.item_account_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountFootBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break here jumps past the return to the error path, with id naming the lookup that
        // failed.
        missingId: {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivNickName;
            ShapeTextView ivNickName = ViewBindings.findChildViewById(rootView, id);
            if (ivNickName == null) {
                break missingId;
            }

            // The cast comes after ivAvatar and ivNickName are found, so a wrong root type
            // surfaces as ClassCastException only once those two exist.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.llTypeUser;
            LinearLayout llTypeUser = ViewBindings.findChildViewById(rootView, id);
            if (llTypeUser == null) {
                break missingId;
            }

            return new ItemAccountFootBinding((LinearLayout) rootView, ivAvatar, ivNickName, llRoot, llTypeUser);
        }
        // Turns the numeric id into its resource name for the message; for example, a missing
        // llTypeUser yields a name ending in id/llTypeUser.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
