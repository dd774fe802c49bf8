/*
 * Holds references to the eight required child views of the rc_item_destruct_sight_message layout,
 * with a ConstraintLayout root. The views mirror the image variant: fire frames, icons and text,
 * plus the click area and its hint. It adds a sight duration text view. inflate loads the layout
 * and passes the root to bind. bind builds the binding only when every child is present and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemDestructSightMessageBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the supplied view to ConstraintLayout when it builds
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReceiverFire;

  @NonNull
  public final FrameLayout flSendFire;

  @NonNull
  public final ImageView ivReceiverFire;

  @NonNull
  public final ImageView ivSendFire;

  @NonNull
  public final FrameLayout rcDestructClick;

  @NonNull
  public final ShapeTextView rcDestructClickHint;

  @NonNull
  public final ShapeTextView rcSightDuration;

  @NonNull
  public final ShapeTextView tvReceiverFire;

  private RcItemDestructSightMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
      @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
      @NonNull FrameLayout rcDestructClick, @NonNull ShapeTextView rcDestructClickHint,
      @NonNull ShapeTextView rcSightDuration, @NonNull ShapeTextView tvReceiverFire) {
    this.rootView = rootView;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDestructClick = rcDestructClick;
    this.rcDestructClickHint = rcDestructClickHint;
    this.rcSightDuration = rcSightDuration;
    this.tvReceiverFire = tvReceiverFire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root keeps no LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false during inflation, so a true request is honoured only by the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_destruct_sight_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructSightMessageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so the statements after the block can report which
    // child was absent. Checks stop at the first miss.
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

      id = R.id.rc_destruct_click;
      FrameLayout rcDestructClick = ViewBindings.findChildViewById(rootView, id);
      if (rcDestructClick == null) {
        break missingId;
      }

      id = R.id.rc_destruct_click_hint;
      ShapeTextView rcDestructClickHint = ViewBindings.findChildViewById(rootView, id);
      if (rcDestructClickHint == null) {
        break missingId;
      }

      // This is the one required view that the image variant does not have. A layout without
      // rc_sight_duration fails here, even when the later tv_receiver_fire check would pass.
      id = R.id.rc_sight_duration;
      ShapeTextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.tv_receiver_fire;
      ShapeTextView tvReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      // Built only after all eight lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new RcItemDestructSightMessageBinding((ConstraintLayout) rootView, flReceiverFire,
          flSendFire, ivReceiverFire, ivSendFire, rcDestructClick, rcDestructClickHint,
          rcSightDuration, tvReceiverFire);
    }
    // Runs only after a break, with id holding the failed lookup's value. getResourceName gives
    // the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
