/*
 * Binds the rc_sight_play_control layout, a LinearLayout row with a play/pause button, a seek bar
 * and two text views, into one object whose public fields reach each child directly. inflate
 * creates the views and hands the root to bind. bind checks the four children in order and either
 * returns a fully filled binding or throws, naming the first absent id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcSightPlayControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnPlayPause;

    @NonNull
    public final ShapeTextView current;

    @NonNull
    public final SeekBar seeker;

    @NonNull
    public final ShapeTextView time;

    private RcSightPlayControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayPause,
            @NonNull ShapeTextView current, @NonNull SeekBar seeker, @NonNull ShapeTextView time) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.current = current;
        this.seeker = seeker;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved and the
     * caller must attach the result.
     */
    @NonNull
    public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false even when attaching, so inflate returns the layout root
        // rather than parent, and bind always receives that root.
        View root = inflater.inflate(R.layout.rc_sight_play_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcSightPlayControlBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing id is reported below.
        int id;
        // A labeled block: each failed lookup breaks out with id still set to the view sought,
        // skipping construction and falling through to the exception.
        missingId: {
            id = R.id.btnPlayPause;
            ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.current;
            ShapeTextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.seeker;
            SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
            if (seeker == null) {
                break missingId;
            }

            id = R.id.time;
            ShapeTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new RcSightPlayControlBinding((LinearLayout) rootView, btnPlayPause, current, seeker, time);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
