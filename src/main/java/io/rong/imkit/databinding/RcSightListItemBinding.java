/*
 * Holds typed references to the rc_sight_list_item layout: a RelativeLayout root with a portrait
 * image, title and detail texts, and a divider. Callers either inflate the layout, which then runs
 * bind on the new root, or call bind on a view that is already inflated. bind either finds every
 * child or throws, so a returned instance never holds a null field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcSightListItemBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeTextView rcDetail;

    @NonNull
    public final View rcDivider;

    @NonNull
    public final ImageView rcPortrait;

    @NonNull
    public final ShapeTextView rcTitle;

    private RcSightListItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView rcDetail,
            @NonNull View rcDivider, @NonNull ImageView rcPortrait, @NonNull ShapeTextView rcTitle) {
        this.rootView = rootView;
        this.rcDetail = rcDetail;
        this.rcDivider = rcDivider;
        this.rcPortrait = rcPortrait;
        this.rcTitle = rcTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root gets layout params from parent when
     * one is given, and then adds it itself; attachToParent true with a null parent throws when
     * addView is called.
     */
    @NonNull
    public static RcSightListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_sight_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcSightListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.rc_detail;
            ShapeTextView rcDetail = ViewBindings.findChildViewById(rootView, id);
            if (rcDetail == null) {
                break missingId;
            }

            id = R.id.rc_divider;
            View rcDivider = ViewBindings.findChildViewById(rootView, id);
            if (rcDivider == null) {
                break missingId;
            }

            id = R.id.rc_portrait;
            ImageView rcPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rcPortrait == null) {
                break missingId;
            }

            id = R.id.rc_title;
            ShapeTextView rcTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcTitle == null) {
                break missingId;
            }

            return new RcSightListItemBinding((RelativeLayout) rootView, rcDetail, rcDivider, rcPortrait, rcTitle);
        }
        // Reached only through a break, so id holds the lookup that failed; for example, a layout
        // lacking rc_divider stops at the second lookup, and the message carries that resource's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
