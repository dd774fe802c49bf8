/*
 * Binds the leave-message layout to typed fields. inflate builds the tree from
 * R.layout.rc_cs_leave_message and hands its root to bind. bind looks up five required children by
 * ID and either returns a binding holding them or throws naming the first one absent. All fields
 * are final and the private constructor is reached only through bind, so every field of a returned
 * binding is non-null.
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

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCsLeaveMessageBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final LinearLayout layoutHead;

    public final Button rcBtnCancel;

    public final LinearLayout rcContent;

    public final ShapeTextView rcSubmitMessage;

    public final ShapeTextView tvTitle;

    private RcCsLeaveMessageBinding(@NonNull LinearLayout rootView,
            LinearLayout layoutHead,
            Button rcBtnCancel,
            LinearLayout rcContent,
            ShapeTextView rcSubmitMessage,
            ShapeTextView tvTitle) {
        this.rootView = rootView;
        this.layoutHead = layoutHead;
        this.rcBtnCancel = rcBtnCancel;
        this.rcContent = rcContent;
        this.rcSubmitMessage = rcSubmitMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcCsLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the root's layout params are generated from it. Attaching
        // is done separately below, so a caller passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.rc_cs_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcCsLeaveMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID just
        // tried, so the exception below names the first missing view in this fixed order.
        missingId: {
            id = R.id.layout_head;
            LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }

            id = R.id.rc_btn_cancel;
            Button rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (rcBtnCancel == null) {
                break missingId;
            }

            id = R.id.rc_content;
            LinearLayout rcContent = ViewBindings.findChildViewById(rootView, id);
            if (rcContent == null) {
                break missingId;
            }

            id = R.id.rc_submit_message;
            ShapeTextView rcSubmitMessage = ViewBindings.findChildViewById(rootView, id);
            if (rcSubmitMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself is cast, so a layout whose top element is not a LinearLayout fails
            // here with a ClassCastException rather than the missing-view error.
            return new RcCsLeaveMessageBinding((LinearLayout) rootView,
                    layoutHead, rcBtnCancel, rcContent, rcSubmitMessage, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
