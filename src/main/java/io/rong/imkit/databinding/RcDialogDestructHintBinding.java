/*
 * Binds the destruct hint dialog layout. inflate builds R.layout.rc_dialog_destruct_hint, and bind
 * resolves three text views and a plain View below the LinearLayout root before constructing the
 * binding. Lookups stop at the first absent ID, which is reported in the thrown exception.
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

public final class RcDialogDestructHintBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final ShapeTextView tvConfirm;

    public final ShapeTextView tvContent;

    public final ShapeTextView tvTitle;

    /**
     * Typed as a plain View, so this field offers no widget-specific methods.
     */
    public final View viewHorizontal;

    private RcDialogDestructHintBinding(@NonNull LinearLayout rootView,
            ShapeTextView tvConfirm,
            ShapeTextView tvContent,
            ShapeTextView tvTitle,
            View viewHorizontal) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDialogDestructHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogDestructHintBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent supplies layout params only. Attaching is done manually below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rc_dialog_destruct_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDialogDestructHintBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order tv_confirm, tv_content, tv_title, view_horizontal, and id is
        // set before each one. A break therefore leaves id on the first ID not found, for example
        // tv_content if confirm exists but content does not.
        missingId: {
            id = R.id.tv_confirm;
            ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_horizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new RcDialogDestructHintBinding((LinearLayout) rootView,
                    tvConfirm, tvContent, tvTitle, viewHorizontal);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
