/*
 * Binds rc_text_message_item, a layout made of a single ShapeTextView, so the root view and the
 * rcText field are the same object.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

import java.util.Objects;

public final class RcTextMessageItemBinding implements ViewBinding {
    @NonNull
    private final ShapeTextView rootView;

    /**
     * Same instance that getRoot returns, so changing its text or style changes the root.
     */
    @NonNull
    public final ShapeTextView rcText;

    private RcTextMessageItemBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView rcText) {
        this.rootView = rootView;
        this.rcText = rcText;
    }

    @Override
    @NonNull
    public ShapeTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcTextMessageItemBinding bind(@NonNull View rootView) {
        // No child lookup is needed because the root is the text view; a null view throws here,
        // and any other view type throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");

        ShapeTextView rcText = (ShapeTextView) rootView;

        return new RcTextMessageItemBinding((ShapeTextView) rootView, rcText);
    }
}
