/*
 * Binds the rc_item_destruct_voice_message layout to typed final fields. The inflate overloads
 * inflate the layout and pass its root to bind, which can also be called on an existing view. The
 * root LinearLayout is exposed both through getRoot and as rcLayout. The other nine fields come
 * from id lookups below the root, run in a fixed order. The first id that is not found raises a
 * NullPointerException naming that resource, and no binding is built.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemDestructVoiceMessageBinding implements ViewBinding {
  /**
   * The same object as rcLayout. Both are filled from the view passed to bind.
   */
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
  public final ShapeTextView rcDuration;

  /**
   * bind does not look this up by id; it gets the root view itself.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcVoice;

  @NonNull
  public final LinearLayout rcVoiceBg;

  @NonNull
  public final ImageView rcVoiceUnread;

  @NonNull
  public final ShapeTextView tvReceiverFire;

  /**
   * Private, so only bind creates instances, after all nine lookups have succeeded.
   */
  private RcItemDestructVoiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
      @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
      @NonNull ShapeTextView rcDuration, @NonNull LinearLayout rcLayout,
      @NonNull ImageView rcVoice, @NonNull LinearLayout rcVoiceBg,
      @NonNull ImageView rcVoiceUnread, @NonNull ShapeTextView tvReceiverFire) {
    this.rootView = rootView;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDuration = rcDuration;
    this.rcLayout = rcLayout;
    this.rcVoice = rcVoice;
    this.rcVoiceBg = rcVoiceBg;
    this.rcVoiceUnread = rcVoiceUnread;
    this.tvReceiverFire = tvReceiverFire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root is sized only by its own layout
    // attributes until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching happens only
    // through addView below. With attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.rc_item_destruct_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructVoiceMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If rc_voice and tv_receiver_fire were both missing, the message
      // would name rc_voice, the earlier check.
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

      id = R.id.rc_duration;
      ShapeTextView rcDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcDuration == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id. It runs only after the first five
      // ids are found. A root that is not a LinearLayout throws ClassCastException here, not the
      // missing-view exception.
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

      // The root is cast again for the rootView argument; this cast and rcLayout refer to the same
      // object.
      return new RcItemDestructVoiceMessageBinding((LinearLayout) rootView, flReceiverFire,
          flSendFire, ivReceiverFire, ivSendFire, rcDuration, rcLayout, rcVoice, rcVoiceBg,
          rcVoiceUnread, tvReceiverFire);
    }
    // id holds the failed lookup's id, because each step assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
