/*
 * Binds the rc_item_hq_voice_message layout, whose LinearLayout root doubles as rcLayout, to seven
 * child views: a download progress bar, a duration text, the voice icon, its shaped background, a
 * download error icon, a send icon and an unread marker. The inflate overloads build the tree and
 * delegate to bind. bind looks the children up in a fixed order and stops at the first one
 * missing. The holder is immutable, and its nine constructor arguments must stay in the same order
 * as the fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rcDownloadProgress;

  @NonNull
  public final ShapeTextView rcDuration;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final ShapeLinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceDownloadError;

  @NonNull
  public final ImageView rcVoiceSend;

  @NonNull
  public final ImageView rcVoiceUnread;

  private RcItemHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rcDownloadProgress, @NonNull ShapeTextView rcDuration,
      @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice,
      @NonNull ShapeLinearLayout rcVoiceBg, @NonNull ImageView rcVoiceDownloadError,
      @NonNull ImageView rcVoiceSend, @NonNull ImageView rcVoiceUnread) {
    this.rootView = rootView;
    this.rcDownloadProgress = rcDownloadProgress;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceDownloadError = rcVoiceDownloadError;
    this.rcVoiceSend = rcVoiceSend;
    this.rcVoiceUnread = rcVoiceUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. The flag only triggers the manual addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.rc_item_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the thrown message can name the failing view.
    int id;
    missingId: {
      id = R.id.rc_download_progress;
      ProgressBar rcDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_duration;
      ShapeTextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // rcLayout is the root itself, taken between the lookups without a check. A non-LinearLayout
      // root throws ClassCastException at this point, after rc_download_progress and rc_duration
      // have already been found.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      // If the view with this ID is not a ShapeLinearLayout, the assignment throws
      // ClassCastException rather than breaking out.
      ShapeLinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceBg == null) {
        break missingId;
      }

      id = R.id.rc_voice_download_error;
      ImageView rcVoiceDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceDownloadError == null) {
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

      // Reached only if all seven lookups succeeded, so no field is null.
      return new RcItemHqVoiceMessageBinding((LinearLayout) rootView, rcDownloadProgress, rcDuration,
          rcLayout, rcVoice, rcVoiceBg, rcVoiceDownloadError, rcVoiceSend, rcVoiceUnread);
    }
    // Lookup order decides which ID is reported. For example, with both rc_duration and rc_voice
    // missing, the message names rc_duration, because the block exits at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
