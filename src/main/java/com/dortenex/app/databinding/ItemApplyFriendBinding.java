/*
 * Gives typed access to the item_apply_friend layout, whose root must be a ConstraintLayout, and
 * to its ivAvatar, tvAccept, tvName and tvRemark children. inflate builds the tree and delegates
 * to bind. bind finds the four children in that order and throws naming the first one missing, so
 * a returned binding holds no null view.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemApplyFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ShapeTextView tvAccept;

    @NonNull
    public final ShapeTextView tvName;

    @NonNull
    public final ShapeTextView tvRemark;

    private ItemApplyFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull ShapeTextView tvAccept,
            @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvRemark) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvAccept = tvAccept;
        this.tvName = tvName;
        this.tvRemark = tvRemark;
    }

    /**
     * The return type is narrowed to ConstraintLayout so callers can use the root as one without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, since addView is called on it;
     * without a parent, the root's layout_ attributes are not resolved.
     */
    @NonNull
    public static ItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_apply_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemApplyFriendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, and a break out of this block carries it to the error
        // path.
        missingId: {
            id = R.id.ivAvatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvAccept;
            ShapeTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tvName;
            ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            ShapeTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all four lookups succeed, so another
            // root type throws ClassCastException instead of the missing-view error.
            return new ItemApplyFriendBinding((ConstraintLayout) rootView, ivAvatar, tvAccept, tvName, tvRemark);
        }
        // If tvAccept and tvRemark are both missing, only tvAccept is named, by its resource name
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
