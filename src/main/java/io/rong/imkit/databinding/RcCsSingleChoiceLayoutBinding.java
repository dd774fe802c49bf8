/*
 * Binds the single-choice dialog layout. inflate builds R.layout.rc_cs_single_choice_layout and
 * passes the root to bind, which gathers six required descendants plus the root and then
 * constructs the binding. Both rootView and rcCsRootView end up referring to the same LinearLayout
 * object. A missing child stops the lookup chain and produces an exception naming that child's
 * resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCsSingleChoiceLayoutBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final Button rcCsBtnCancel;

    public final Button rcCsBtnOk;

    public final LinearLayout rcCsBtnSelect;

    public final ListView rcCsGroupDialogListView;

    /**
     * Same object as the root returned by getRoot; bind fills it by casting rather than by lookup.
     */
    public final LinearLayout rcCsRootView;

    public final ShapeTextView rcCsTvDivide;

    public final ShapeTextView rcCsTvTitle;

    private RcCsSingleChoiceLayoutBinding(@NonNull LinearLayout rootView,
            Button rcCsBtnCancel,
            Button rcCsBtnOk,
            LinearLayout rcCsBtnSelect,
            ListView rcCsGroupDialogListView,
            LinearLayout rcCsRootView,
            ShapeTextView rcCsTvDivide,
            ShapeTextView rcCsTvTitle) {
        this.rootView = rootView;
        this.rcCsBtnCancel = rcCsBtnCancel;
        this.rcCsBtnOk = rcCsBtnOk;
        this.rcCsBtnSelect = rcCsBtnSelect;
        this.rcCsGroupDialogListView = rcCsGroupDialogListView;
        this.rcCsRootView = rcCsRootView;
        this.rcCsTvDivide = rcCsTvDivide;
        this.rcCsTvTitle = rcCsTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcCsSingleChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from that
        // container. When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.rc_cs_single_choice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcCsSingleChoiceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and id is updated before each one so that a break
        // carries the ID that failed. For example, if the list view is absent, the message names
        // rc_cs_group_dialog_listView even when later views are also missing.
        missingId: {
            id = R.id.rc_cs_btn_cancel;
            Button rcCsBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (rcCsBtnCancel == null) {
                break missingId;
            }

            id = R.id.rc_cs_btn_ok;
            Button rcCsBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (rcCsBtnOk == null) {
                break missingId;
            }

            id = R.id.rc_cs_btn_select;
            LinearLayout rcCsBtnSelect = ViewBindings.findChildViewById(rootView, id);
            if (rcCsBtnSelect == null) {
                break missingId;
            }

            id = R.id.rc_cs_group_dialog_listView;
            ListView rcCsGroupDialogListView = ViewBindings.findChildViewById(rootView, id);
            if (rcCsGroupDialogListView == null) {
                break missingId;
            }

            // The lookup helper searches only beneath the given view, so the root cannot be found
            // by ID and is taken directly. This cast throws ClassCastException if the inflated
            // root is not a LinearLayout.
            LinearLayout rcCsRootView = (LinearLayout) rootView;

            id = R.id.rc_cs_tv_divide;
            ShapeTextView rcCsTvDivide = ViewBindings.findChildViewById(rootView, id);
            if (rcCsTvDivide == null) {
                break missingId;
            }

            id = R.id.rc_cs_tv_title;
            ShapeTextView rcCsTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (rcCsTvTitle == null) {
                break missingId;
            }

            return new RcCsSingleChoiceLayoutBinding((LinearLayout) rootView,
                    rcCsBtnCancel, rcCsBtnOk, rcCsBtnSelect, rcCsGroupDialogListView, rcCsRootView,
                    rcCsTvDivide, rcCsTvTitle);
        }
        // Reached only through a break, so id is always assigned here; getResourceName turns the
        // numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
