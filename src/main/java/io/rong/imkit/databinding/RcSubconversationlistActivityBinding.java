/*
 * Wraps the rc_subconversationlist_activity layout, whose root is a LinearLayout and which exposes
 * no child views, so the binding carries only the root for getRoot.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

import java.util.Objects;

public final class RcSubconversationlistActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RcSubconversationlistActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcSubconversationlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcSubconversationlistActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root pick up layout params from parent;
        // addView then attaches it only when asked, and a null parent with attachToParent true
        // throws there.
        View root = inflater.inflate(R.layout.rc_subconversationlist_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcSubconversationlistActivityBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView; a root that is not a
        // LinearLayout fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new RcSubconversationlistActivityBinding((LinearLayout) rootView);
    }
}
