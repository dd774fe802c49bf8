/*
 * Gives typed access to the seven required child views of the rc_item_destruct_image_message
 * layout, whose root is a ConstraintLayout. These are the send and receiver fire frames and icons,
 * the receiver fire text, and the click area with its hint. inflate loads the layout and calls
 * bind. bind checks each child in order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class RcItemDestructImageMessageBinding implements ViewBinding {
  /**
   * Root of the layout; unlike the voice binding, no public field points at it, so getRoot is the
   * only way to reach it.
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
  public final ShapeTextView tvReceiverFire;

  private RcItemDestructImageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReceiverFire, @NonNull FrameLayout flSendFire,
      @NonNull ImageView ivReceiverFire, @NonNull ImageView ivSendFire,
      @NonNull FrameLayout rcDestructClick, @NonNull ShapeTextView rcDestructClickHint,
      @NonNull ShapeTextView tvReceiverFire) {
    this.rootView = rootView;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcDestructClick = rcDestructClick;
    this.rcDestructClickHint = rcDestructClickHint;
    this.tvReceiverFire = tvReceiverFire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach, so no parent LayoutParams are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView only when attachToParent is true adds the root
    // at most once. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.rc_item_destruct_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. A break therefore carries the first missing id out of
    // the block, and lookups after it are skipped.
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

      id = R.id.tv_receiver_fire;
      ShapeTextView tvReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      // All seven children have been found at this point. The cast requires the given root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new RcItemDestructImageMessageBinding((ConstraintLayout) rootView, flReceiverFire,
          flSendFire, ivReceiverFire, ivSendFire, rcDestructClick, rcDestructClickHint,
          tvReceiverFire);
    }
    // getResourceName maps the stored id to its full resource name, so the exception text
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
