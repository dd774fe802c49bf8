/*
 * Binds the thirteen child views of the rc_item_destruct_hq_voice_message layout, plus the root,
 * which is also exposed as rcLayout. These cover the voice icon, duration, download progress and
 * error, unread marker, and the sender and receiver fire indicators. inflate loads the layout and
 * hands the root to bind. bind looks up each child in a fixed order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemDestructHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flReceiverFire;

  @NonNull
  public final FrameLayout flSendFire;

  @NonNull
  public final ImageView ivReceiverFire;

  @NonNull
  public final ImageView ivSendFire;

  @NonNull
  public final ProgressBar rcDownloadProgress;

  @NonNull
  public final ShapeTextView rcDuration;

  /**
   * Same object as the private root: bind assigns the cast root view here instead of searching for
   * a child with this id.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceDownloadError;

  @NonNull
  public final ImageView rcVoiceSend;

  @NonNull
  public final ImageView rcVoiceUnread;

  @NonNull
  public final ShapeTextView tvReceiverFire;

  private RcItemDestructHqVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
      @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
      @NonNull ProgressBar rcDownloadProgress, @NonNull ShapeTextView rcDuration,
      @NonNull LinearLayout rcLayout, @NonNull ImageView rcVoice, @NonNull LinearLayout rcVoiceBg,
      @NonNull ImageView rcVoiceDownloadError, @NonNull ImageView rcVoiceSend,
      @NonNull ImageView rcVoiceUnread, @NonNull ShapeTextView tvReceiverFire) {
    this.rootView = rootView;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDownloadProgress = rcDownloadProgress;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceDownloadError = rcVoiceDownloadError;
    this.rcVoiceSend = rcVoiceSend;
    this.rcVoiceUnread = rcVoiceUnread;
    this.tvReceiverFire = tvReceiverFire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the optional addView below is the only place the root
    // joins parent. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.rc_item_destruct_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructHqVoiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each step assigns id
    // first, so after a break id names the view that was missing, and the lines after the block
    // build the error message from it.
    missingId: {
      id = R.id.fl_receiver_fire;
      FrameLayout flReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (flReceiverFire == null) {
        break missingId;
      }

      id = R.id.fl_send_fire;
      FrameLayout flSendFire = ViewBindings.findChildViewById(rootView, id);
      if (flSendFire == null) {
        break missingId;
      }

      id = R.id.iv_receiver_fire;
      ImageView ivReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFire == null) {
        break missingId;
      }

      id = R.id.iv_send_fire;
      ImageView ivSendFire = ViewBindings.findChildViewById(rootView, id);
      if (ivSendFire == null) {
        break missingId;
      }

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

      // Taken from the root, not looked up, and id is left untouched. If rc_voice is missing next,
      // id is overwritten before that check, so the message still names rc_voice.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_voice;
      ImageView rcVoice = ViewBindings.findChildViewById(rootView, id);
      if (rcVoice == null) {
        break missingId;
      }

      id = R.id.rc_voice_bg;
      LinearLayout rcVoiceBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_receiver_fire;
      ShapeTextView tvReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      // Constructor arguments follow field order, and the root is passed twice: once as rootView
      // and once as rcLayout.
      return new RcItemDestructHqVoiceMessageBinding((LinearLayout) rootView, flReceiverFire,
          flSendFire, ivReceiverFire, ivSendFire, rcDownloadProgress, rcDuration, rcLayout, rcVoice,
          rcVoiceBg, rcVoiceDownloadError, rcVoiceSend, rcVoiceUnread, tvReceiverFire);
    }
    // Runs only after a break. getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
