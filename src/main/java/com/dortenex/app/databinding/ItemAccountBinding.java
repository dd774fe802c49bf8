/*
 * Gives typed access to the views of the item_account layout. Either inflate overload builds the
 * tree and passes it to bind. bind finds ivAvatar, ivCheck, llTypeUser, tvNickName and
 * viewTopDivider by id, takes llRoot from the root itself, and throws with the name of the first
 * id it cannot find. The root is held twice, as the private rootView and as the public llRoot.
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
 * 用户账号
 */
public final class ItemAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llTypeUser;

    @NonNull
    public final ShapeTextView tvNickName;

    /**
     * Typed as a plain View, so any widget carrying this id in the layout satisfies the lookup.
     */
    @NonNull
    public final View viewTopDivider;

    /**
     * Takes the views as bind found them and stores them without checks.
     */
    private ItemAccountBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView ivAvatar,
            @NonNull ImageView ivCheck, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTypeUser,
            @NonNull ShapeTextView tvNickName, @NonNull View viewTopDivider) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.llRoot = llRoot;
        this.llTypeUser = llTypeUser;
        this.tvNickName = tvNickName;
        this.viewTopDivider = viewTopDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the layout's own root is returned; with attachToParent
        // true the parent must be non-null, since it receives addView here.
        View root = inflater.inflate(R.layout.item_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its id before searching, so a break out of this block leaves the
        // failed id for the error message.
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

            // There is no lookup for llRoot, since findChildViewById searches only below the root;
            // a root that is not a LinearLayout fails here with ClassCastException, after ivAvatar
            // and ivCheck were found.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.llTypeUser;
            LinearLayout llTypeUser = ViewBindings.findChildViewById(rootView, id);
            if (llTypeUser == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            ShapeTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.viewTopDivider;
            View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTopDivider == null) {
                break missingId;
            }

            return new ItemAccountBinding((LinearLayout) rootView, ivAvatar, ivCheck, llRoot, llTypeUser, tvNickName,
                    viewTopDivider);
        }
        // For a missing tvNickName, the message ends in the resource name of that id rather than
        // its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
