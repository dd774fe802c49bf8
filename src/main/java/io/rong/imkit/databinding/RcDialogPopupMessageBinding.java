/*
 * Binds the popup message dialog layout, a LinearLayout root holding one RecyclerView. inflate
 * builds R.layout.rc_dialog_popup_message, and bind finds the list below the root or throws naming
 * its resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcDialogPopupMessageBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final RecyclerView rcListDialogPopupMessage;

    private RcDialogPopupMessageBinding(@NonNull LinearLayout rootView,
            RecyclerView rcListDialogPopupMessage) {
        this.rootView = rootView;
        this.rcListDialogPopupMessage = rcListDialogPopupMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent provides layout params only. The addView below runs when attachToParent is true
        // and requires parent to be non-null.
        View root = inflater.inflate(R.layout.rc_dialog_popup_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDialogPopupMessageBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so the only possible break leaves id on
        // rc_list_dialog_popup_message.
        missingId: {
            id = R.id.rc_list_dialog_popup_message;
            RecyclerView rcListDialogPopupMessage = ViewBindings.findChildViewById(rootView, id);
            if (rcListDialogPopupMessage == null) {
                break missingId;
            }

            // Casting requires the inflated root to be a LinearLayout; the list is stored as
            // found, with no further setup.
            return new RcDialogPopupMessageBinding((LinearLayout) rootView,
                    rcListDialogPopupMessage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
