/*
 * Binds rc_voice_record_popup, a FrameLayout with an image and two text views used for the audio
 * state and a timer. inflate creates the views and gives the root to bind. bind needs all three
 * children and throws, naming the first missing id, rather than return a binding with a null
 * field.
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

public final class RcVoiceRecordPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rcAudioStateImage;

    @NonNull
    public final ShapeTextView rcAudioStateText;

    @NonNull
    public final ShapeTextView rcAudioTimer;

    private RcVoiceRecordPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcAudioStateImage,
            @NonNull ShapeTextView rcAudioStateText, @NonNull ShapeTextView rcAudioTimer) {
        this.rootView = rootView;
        this.rcAudioStateImage = rcAudioStateImage;
        this.rcAudioStateText = rcAudioStateText;
        this.rcAudioTimer = rcAudioTimer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with a null parent and no attach, so the popup root gets no parent layout
        // params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.rc_voice_record_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcVoiceRecordPopupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // Lookups run in the order state image, state text, timer; the first null result breaks
        // out with id left on that view, skipping construction.
        missingId: {
            id = R.id.rc_audio_state_image;
            ImageView rcAudioStateImage = ViewBindings.findChildViewById(rootView, id);
            if (rcAudioStateImage == null) {
                break missingId;
            }

            id = R.id.rc_audio_state_text;
            ShapeTextView rcAudioStateText = ViewBindings.findChildViewById(rootView, id);
            if (rcAudioStateText == null) {
                break missingId;
            }

            id = R.id.rc_audio_timer;
            ShapeTextView rcAudioTimer = ViewBindings.findChildViewById(rootView, id);
            if (rcAudioTimer == null) {
                break missingId;
            }

            return new RcVoiceRecordPopupBinding((FrameLayout) rootView, rcAudioStateImage, rcAudioStateText,
                    rcAudioTimer);
        }
        // Turns the numeric id back into its resource name so the NullPointerException message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
