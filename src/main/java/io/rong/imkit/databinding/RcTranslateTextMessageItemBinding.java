/*
 * Binds rc_translate_text_message_item, a ConstraintLayout holding the original text, a translated
 * text and a progress bar for the translating state. bind treats the root itself as rcLayout and
 * looks up the other three among its children, throwing with the name of the first id it cannot
 * find. inflate creates the layout and delegates to bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcTranslateTextMessageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root held for getRoot, not a separate child.
     */
    @NonNull
    public final ConstraintLayout rcLayout;

    @NonNull
    public final ProgressBar rcPbTranslating;

    @NonNull
    public final ShapeTextView rcText;

    @NonNull
    public final ShapeTextView rcTranslatedText;

    private RcTranslateTextMessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rcLayout,
            @NonNull ProgressBar rcPbTranslating, @NonNull ShapeTextView rcText,
            @NonNull ShapeTextView rcTranslatedText) {
        this.rootView = rootView;
        this.rcLayout = rcLayout;
        this.rcPbTranslating = rcPbTranslating;
        this.rcText = rcText;
        this.rcTranslatedText = rcTranslatedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcTranslateTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcTranslateTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the root layout params sized for
        // parent, and bind then gets the root rather than parent.
        View root = inflater.inflate(R.layout.rc_translate_text_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcTranslateTextMessageItemBinding bind(@NonNull View rootView) {
        // The root view itself is the rc_layout container.
        ConstraintLayout rcLayout = (ConstraintLayout) rootView;

        // Looks up each required child; the first missing id is reported below.
        int id;
        // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException before a missing child can be reported.
        missingId: {
            id = R.id.rc_pb_translating;
            ProgressBar rcPbTranslating = ViewBindings.findChildViewById(rootView, id);
            if (rcPbTranslating == null) {
                break missingId;
            }

            id = R.id.rc_text;
            ShapeTextView rcText = ViewBindings.findChildViewById(rootView, id);
            if (rcText == null) {
                break missingId;
            }

            id = R.id.rc_translated_text;
            ShapeTextView rcTranslatedText = ViewBindings.findChildViewById(rootView, id);
            if (rcTranslatedText == null) {
                break missingId;
            }

            return new RcTranslateTextMessageItemBinding((ConstraintLayout) rootView, rcLayout, rcPbTranslating, rcText,
                    rcTranslatedText);
        }
        // id still holds the resource of the failed lookup; for example, a layout lacking rc_text
        // stops at the second check, so the message names rc_text and rcTranslatedText is never
        // sought.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
