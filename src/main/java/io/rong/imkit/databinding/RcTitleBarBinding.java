/*
 * Binds the rc_title_bar layout, a FrameLayout holding a search icon and four text views for the
 * left, middle, middle-typing and right slots of a title bar. inflate builds the views and passes
 * the root to bind. bind resolves the five children in a fixed order and either returns a binding
 * with every field set or throws, naming the first child it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcTitleBarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rcSearch;

    @NonNull
    public final ShapeTextView toolBarLeft;

    @NonNull
    public final ShapeTextView toolBarMiddle;

    /**
     * A separate view from toolBarMiddle with its own id; both are required, so bind fails if
     * either is absent.
     */
    @NonNull
    public final ShapeTextView toolBarMiddleTyping;

    @NonNull
    public final ShapeTextView toolBarRight;

    private RcTitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcSearch,
            @NonNull ShapeTextView toolBarLeft, @NonNull ShapeTextView toolBarMiddle,
            @NonNull ShapeTextView toolBarMiddleTyping, @NonNull ShapeTextView toolBarRight) {
        this.rootView = rootView;
        this.rcSearch = rcSearch;
        this.toolBarLeft = toolBarLeft;
        this.toolBarMiddle = toolBarMiddle;
        this.toolBarMiddleTyping = toolBarMiddleTyping;
        this.toolBarRight = toolBarRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Creates an unattached title bar with no parent, leaving placement and layout params to the
     * caller.
     */
    @NonNull
    public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true requires a non-null parent, because parent.addView runs on it;
        // inflate itself never attaches, so bind gets the layout root.
        View root = inflater.inflate(R.layout.rc_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcTitleBarBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Checks run in the order rc_search, left, middle, middle typing, right; if both
        // tool_bar_left and tool_bar_right were missing, the break at the left lookup wins and
        // only that name appears in the message.
        missingId: {
            id = R.id.rc_search;
            ImageView rcSearch = ViewBindings.findChildViewById(rootView, id);
            if (rcSearch == null) {
                break missingId;
            }

            id = R.id.tool_bar_left;
            ShapeTextView toolBarLeft = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLeft == null) {
                break missingId;
            }

            id = R.id.tool_bar_middle;
            ShapeTextView toolBarMiddle = ViewBindings.findChildViewById(rootView, id);
            if (toolBarMiddle == null) {
                break missingId;
            }

            id = R.id.tool_bar_middle_typing;
            ShapeTextView toolBarMiddleTyping = ViewBindings.findChildViewById(rootView, id);
            if (toolBarMiddleTyping == null) {
                break missingId;
            }

            id = R.id.tool_bar_right;
            ShapeTextView toolBarRight = ViewBindings.findChildViewById(rootView, id);
            if (toolBarRight == null) {
                break missingId;
            }

            return new RcTitleBarBinding((FrameLayout) rootView, rcSearch, toolBarLeft, toolBarMiddle,
                    toolBarMiddleTyping, toolBarRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
