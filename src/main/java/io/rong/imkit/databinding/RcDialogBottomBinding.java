/*
 * Binds the bottom dialog layout with three buttons. inflate builds R.layout.rc_dialog_bottom, and
 * bind finds each button below the LinearLayout root, returning a binding or throwing with the
 * resource name of the first missing button.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcDialogBottomBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final Button btByStep;

    public final Button btCancel;

    public final Button btCombine;

    private RcDialogBottomBinding(@NonNull LinearLayout rootView,
            Button btByStep,
            Button btCancel,
            Button btCombine) {
        this.rootView = rootView;
        this.btByStep = btByStep;
        this.btCancel = btCancel;
        this.btCombine = btCombine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Supplies parent only for layout params. The manual addView below runs when
        // attachToParent is true and requires parent to be non-null then.
        View root = inflater.inflate(R.layout.rc_dialog_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDialogBottomBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the button that was not found. With all three present, the
        // block returns and the throw is skipped.
        missingId: {
            id = R.id.bt_by_step;
            Button btByStep = ViewBindings.findChildViewById(rootView, id);
            if (btByStep == null) {
                break missingId;
            }

            id = R.id.bt_cancel;
            Button btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_combine;
            Button btCombine = ViewBindings.findChildViewById(rootView, id);
            if (btCombine == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout at the top of the layout; any other root type
            // raises ClassCastException.
            return new RcDialogBottomBinding((LinearLayout) rootView,
                    btByStep, btCancel, btCombine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
