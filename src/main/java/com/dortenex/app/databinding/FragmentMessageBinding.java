/*
 * Gives typed access to the views of the fragment_message layout. Either inflate overload builds
 * the tree and passes its root to bind. bind finds each required child by id in a fixed order,
 * then either returns a binding holding all fifteen references or throws, naming the first id it
 * could not find. All fields are final and set once by the private constructor, so a binding never
 * points at a different view later.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentMessageBinding implements ViewBinding {
    /**
     * Same object as llRoot; callers reach it through getRoot to satisfy the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flConversation;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ShapeLinearLayout llContactNum;

    @NonNull
    public final ShapeLinearLayout llContactNum2;

    @NonNull
    public final ShapeLinearLayout llMessageNum;

    @NonNull
    public final ShapeLinearLayout llMessageNum2;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final ShapeTextView tvContact;

    @NonNull
    public final TextView tvContactNum;

    @NonNull
    public final TextView tvContactNum2;

    @NonNull
    public final TextView tvMessageNum;

    @NonNull
    public final TextView tvMessageNum2;

    @NonNull
    public final ShapeTextView tvTitle;

    /**
     * Performs no checks; it relies on bind having found every argument.
     */
    private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flConversation,
            @NonNull ImageView ivAdd, @NonNull ImageView ivSearch, @NonNull ShapeLinearLayout llContactNum,
            @NonNull ShapeLinearLayout llContactNum2, @NonNull ShapeLinearLayout llMessageNum,
            @NonNull ShapeLinearLayout llMessageNum2, @NonNull LinearLayout llRoot, @NonNull ShapeTextView tvContact,
            @NonNull TextView tvContactNum, @NonNull TextView tvContactNum2, @NonNull TextView tvMessageNum,
            @NonNull TextView tvMessageNum2, @NonNull ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.flConversation = flConversation;
        this.ivAdd = ivAdd;
        this.ivSearch = ivSearch;
        this.llContactNum = llContactNum;
        this.llContactNum2 = llContactNum2;
        this.llMessageNum = llMessageNum;
        this.llMessageNum2 = llMessageNum2;
        this.llRoot = llRoot;
        this.tvContact = tvContact;
        this.tvContactNum = tvContactNum;
        this.tvContactNum2 = tvContactNum2;
        this.tvMessageNum = tvMessageNum;
        this.tvMessageNum2 = tvMessageNum2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against any container, and
     * nothing is attached.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent lets the inflater build layout parameters for the root; attachToParent true needs a
     * non-null parent, since addView is called on it here.
     */
    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // always receives the right view; attaching is then done explicitly below.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a LinearLayout root that contains every listed id; lookups stop at the first miss,
     * so if ivAdd and tvTitle are both absent, only ivAdd is reported.
     */
    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break skips the return and falls to the error path below with id still set to the
        // lookup that failed, which is why id is assigned before each search.
        missingId: {
            id = R.id.fl_conversation;
            FrameLayout flConversation = ViewBindings.findChildViewById(rootView, id);
            if (flConversation == null) {
                break missingId;
            }

            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.llContactNum;
            ShapeLinearLayout llContactNum = ViewBindings.findChildViewById(rootView, id);
            if (llContactNum == null) {
                break missingId;
            }

            id = R.id.llContactNum2;
            ShapeLinearLayout llContactNum2 = ViewBindings.findChildViewById(rootView, id);
            if (llContactNum2 == null) {
                break missingId;
            }

            id = R.id.llMessageNum;
            ShapeLinearLayout llMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (llMessageNum == null) {
                break missingId;
            }

            id = R.id.llMessageNum2;
            ShapeLinearLayout llMessageNum2 = ViewBindings.findChildViewById(rootView, id);
            if (llMessageNum2 == null) {
                break missingId;
            }

            // llRoot is the root itself, taken by a cast because findChildViewById searches only
            // below the root; a root that is not a LinearLayout fails here with
            // ClassCastException, after the seven lookups above have passed.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvContact;
            ShapeTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tvContactNum;
            TextView tvContactNum = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNum == null) {
                break missingId;
            }

            id = R.id.tvContactNum2;
            TextView tvContactNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNum2 == null) {
                break missingId;
            }

            id = R.id.tvMessageNum;
            TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNum == null) {
                break missingId;
            }

            id = R.id.tvMessageNum2;
            TextView tvMessageNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageNum2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the same root again means getRoot() and llRoot return one object.
            return new FragmentMessageBinding((LinearLayout) rootView, flConversation, ivAdd, ivSearch, llContactNum,
                    llContactNum2, llMessageNum, llMessageNum2, llRoot, tvContact, tvContactNum, tvContactNum2,
                    tvMessageNum, tvMessageNum2, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // ivSearch is reported by a name ending in id/ivSearch rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
