/*
 * Binds the destruct image dialog layout. inflate builds R.layout.rc_dialog_destruct_image, and
 * bind resolves three text views and a plain View under the LinearLayout root before returning the
 * binding. If any lookup fails, bind throws at once with the resource name of that ID and checks
 * nothing further.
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

public final class RcDialogDestructImageBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final LinearLayout rootView;

    public final ShapeTextView tvAlbum;

    public final ShapeTextView tvCancel;

    public final ShapeTextView tvSight;

    /**
     * Held as a plain View; bind checks only that it exists, not what widget type it is.
     */
    public final View viewHorizontal;

    private RcDialogDestructImageBinding(@NonNull LinearLayout rootView,
            ShapeTextView tvAlbum,
            ShapeTextView tvCancel,
            ShapeTextView tvSight,
            View viewHorizontal) {
        this.rootView = rootView;
        this.tvAlbum = tvAlbum;
        this.tvCancel = tvCancel;
        this.tvSight = tvSight;
        this.viewHorizontal = viewHorizontal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDialogDestructImageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is used to derive the root's layout params. Attaching happens below only when
        // requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.rc_dialog_destruct_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDialogDestructImageBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the break from a failed check leaves the matching
        // ID for the message. With tv_album and tv_cancel present but tv_sight absent, the error
        // names tv_sight.
        missingId: {
            id = R.id.tv_album;
            ShapeTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbum == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sight;
            ShapeTextView tvSight = ViewBindings.findChildViewById(rootView, id);
            if (tvSight == null) {
                break missingId;
            }

            id = R.id.view_horizontal;
            View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontal == null) {
                break missingId;
            }

            return new RcDialogDestructImageBinding((LinearLayout) rootView,
                    tvAlbum, tvCancel, tvSight, viewHorizontal);
        }
        // getResourceName converts the numeric ID into its full resource name, so the message
        // identifies the view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
