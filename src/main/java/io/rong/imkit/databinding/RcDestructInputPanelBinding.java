/*
 * Binds the destruct input panel, a ConstraintLayout holding an EditText, three ImageViews and two
 * ShapeTextViews. inflate builds R.layout.rc_destruct_input_panel, and bind resolves all six
 * children by ID before building the binding. Either every child is found or bind throws naming
 * the first missing ID, so a returned binding never has a null field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcDestructInputPanelBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    private final ConstraintLayout rootView;

    public final EditText editBtn;

    public final ImageView inputPanelCancelBtn;

    public final ImageView inputPanelImgBtn;

    public final ShapeTextView inputPanelSendBtn;

    public final ImageView inputPanelVoiceToggle;

    public final ShapeTextView pressToSpeechBtn;

    private RcDestructInputPanelBinding(@NonNull ConstraintLayout rootView,
            EditText editBtn,
            ImageView inputPanelCancelBtn,
            ImageView inputPanelImgBtn,
            ShapeTextView inputPanelSendBtn,
            ImageView inputPanelVoiceToggle,
            ShapeTextView pressToSpeechBtn) {
        this.rootView = rootView;
        this.editBtn = editBtn;
        this.inputPanelCancelBtn = inputPanelCancelBtn;
        this.inputPanelImgBtn = inputPanelImgBtn;
        this.inputPanelSendBtn = inputPanelSendBtn;
        this.inputPanelVoiceToggle = inputPanelVoiceToggle;
        this.pressToSpeechBtn = pressToSpeechBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root is created without a parent
        // container and stays detached, so the layout params declared on the root in the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing parent here with attach set to false means the layout params come from parent
        // while this method keeps control of attaching. The manual addView that follows needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rc_destruct_input_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcDestructInputPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so after a break the throw below reports exactly the view
        // that was not found. Views are checked in this order, so with edit_btn absent the message
        // names edit_btn whatever else is missing.
        missingId: {
            id = R.id.edit_btn;
            EditText editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_cancel_btn;
            ImageView inputPanelCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (inputPanelCancelBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_img_btn;
            ImageView inputPanelImgBtn = ViewBindings.findChildViewById(rootView, id);
            if (inputPanelImgBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_send_btn;
            ShapeTextView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (inputPanelSendBtn == null) {
                break missingId;
            }

            id = R.id.input_panel_voice_toggle;
            ImageView inputPanelVoiceToggle = ViewBindings.findChildViewById(rootView, id);
            if (inputPanelVoiceToggle == null) {
                break missingId;
            }

            id = R.id.press_to_speech_btn;
            ShapeTextView pressToSpeechBtn = ViewBindings.findChildViewById(rootView, id);
            if (pressToSpeechBtn == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout, which matches the
            // return type of getRoot.
            return new RcDestructInputPanelBinding((ConstraintLayout) rootView,
                    editBtn, inputPanelCancelBtn, inputPanelImgBtn, inputPanelSendBtn,
                    inputPanelVoiceToggle, pressToSpeechBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
