/*
 * Binds the custom location-message item layout, whose root is a ShapeLinearLayout. inflate builds
 * R.layout.rc_custom_item_location_message, and bind collects the image and content text children,
 * failing with an exception that names the first one absent. The root is exposed both through
 * getRoot and as rcLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCustomItemLocationMessageBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final ShapeLinearLayout rootView;

    public final ImageView rcImg;

    /**
     * Refers to the same view as rootView; it is never looked up by ID.
     */
    public final ShapeLinearLayout rcLayout;

    public final ShapeTextView rcLocationContent;

    private RcCustomItemLocationMessageBinding(@NonNull ShapeLinearLayout rootView,
            ImageView rcImg,
            ShapeLinearLayout rcLayout,
            ShapeTextView rcLocationContent) {
        this.rootView = rootView;
        this.rcImg = rcImg;
        this.rcLayout = rcLayout;
        this.rcLocationContent = rcLocationContent;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcCustomItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcCustomItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent with attach set to false still derives the root's layout params from that
        // parent. Attaching afterwards with attachToParent requires parent to be non-null.
        View root = inflater.inflate(R.layout.rc_custom_item_location_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcCustomItemLocationMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rc_img;
            ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
            if (rcImg == null) {
                break missingId;
            }

            // The root is cast instead of searched for, because the child lookup only covers views
            // below rootView. A root of any other type fails with ClassCastException.
            ShapeLinearLayout rcLayout = (ShapeLinearLayout) rootView;

            // Once the image lookup above has succeeded, this is the only remaining check, so a
            // message from here names rc_location_content.
            id = R.id.rc_location_content;
            ShapeTextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
            if (rcLocationContent == null) {
                break missingId;
            }

            return new RcCustomItemLocationMessageBinding((ShapeLinearLayout) rootView,
                    rcImg, rcLayout, rcLocationContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
