/*
 * Binds the bottom selection dialog layout. inflate builds R.layout.rc_dialog_bottom_select, and
 * bind needs only one lookup, for the cancel text view, because the container field is the root
 * itself. A missing cancel view produces an exception naming its resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcDialogBottomSelectBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout as rootView, exposed under its own name.
     */
    public final LinearLayout rcDialogBottomContainer;

    public final ShapeTextView rcDialogBottomItemCancel;

    private RcDialogBottomSelectBinding(@NonNull LinearLayout rootView,
            LinearLayout rcDialogBottomContainer,
            ShapeTextView rcDialogBottomItemCancel) {
        this.rootView = rootView;
        this.rcDialogBottomContainer = rcDialogBottomContainer;
        this.rcDialogBottomItemCancel = rcDialogBottomItemCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Layout params come from parent, while attaching is left to the line below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_dialog_bottom_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDialogBottomSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Taken by cast before any id is assigned. The child lookup searches only beneath
            // rootView, so the root cannot be found by ID, and the cast throws ClassCastException
            // for a root that is not a LinearLayout.
            LinearLayout rcDialogBottomContainer = (LinearLayout) rootView;

            id = R.id.rc_dialog_bottom_item_cancel;
            ShapeTextView rcDialogBottomItemCancel = ViewBindings.findChildViewById(rootView, id);
            if (rcDialogBottomItemCancel == null) {
                break missingId;
            }

            return new RcDialogBottomSelectBinding((LinearLayout) rootView,
                    rcDialogBottomContainer, rcDialogBottomItemCancel);
        }
        // The only break follows the cancel lookup, so id always holds
        // rc_dialog_bottom_item_cancel when this runs.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
