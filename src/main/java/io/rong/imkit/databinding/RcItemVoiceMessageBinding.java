/*
 * Binds the voice message item layout to typed fields: duration text, the voice image, a
 * background LinearLayout, send and unread indicator images, and the root as rcLayout. inflate
 * creates the tree and passes it to bind. bind looks up the five children by id and constructs the
 * binding only when every one of them is found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcDuration;

  /**
   * Points at the root; bind never looks it up as a child.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceSend;

  @NonNull
  public final ImageView rcVoiceUnread;

  private RcItemVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcDuration, @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice,
      @NonNull LinearLayout rcVoiceBg, @NonNull ImageView rcVoiceSend,
      @NonNull ImageView rcVoiceUnread) {
    this.rootView = rootView;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceSend = rcVoiceSend;
    this.rcVoiceUnread = rcVoiceUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the same as calling the overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemVoiceMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rc_duration;
      ShapeTextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after rc_duration is
      // confirmed present.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      // rc_voice_bg is typed as LinearLayout; a different view type under that id fails this
      // assignment with ClassCastException.
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_send;
      ImageView rcVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceSend == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ImageView rcVoiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      return new RcItemVoiceMessageBinding((LinearLayout) rootView, rcDuration, rcLayout, rcVoice,
          rcVoiceBg, rcVoiceSend, rcVoiceUnread);
    }
    // Resolves the failed id to a resource name; a missing rc_voice_unread, the last lookup, means
    // the other four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
