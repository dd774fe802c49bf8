/*
 * Binds the views of the rc_item_destruct_text_message layout to typed final fields, so callers
 * reach them without their own id lookups. Both inflate overloads read the layout and pass its
 * root to bind, and bind can also wrap a view that was inflated elsewhere. bind looks up each
 * required child by id and hands them all to the private constructor. The root ConstraintLayout
 * also serves as flBubble. A missing child stops construction with an exception that names its
 * resource id.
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

public final class RcItemDestructTextMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as flBubble.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind does not find this by id; it assigns the root view itself, so changes made through
   * flBubble apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout flBubble;

  @NonNull
  public final FrameLayout flReceiverFire;

  @NonNull
  public final FrameLayout flSendFire;

  @NonNull
  public final ImageView ivReceiverFire;

  @NonNull
  public final ImageView ivSendFire;

  @NonNull
  public final ShapeTextView rcText;

  @NonNull
  public final ShapeTextView tvReceiverFire;

  @NonNull
  public final ShapeTextView tvUnread;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * is non-null.
   */
  private RcItemDestructTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBubble, @NonNull FrameLayout flReceiverFire,
      @NonNull FrameLayout flSendFire, @NonNull ImageView ivReceiverFire,
      @NonNull ImageView ivSendFire, @NonNull ShapeTextView rcText,
      @NonNull ShapeTextView tvReceiverFire, @NonNull ShapeTextView tvUnread) {
    this.rootView = rootView;
    this.flBubble = flBubble;
    this.flReceiverFire = flReceiverFire;
    this.flSendFire = flSendFire;
    this.ivReceiverFire = ivReceiverFire;
    this.ivSendFire = ivSendFire;
    this.rcText = rcText;
    this.tvReceiverFire = tvReceiverFire;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemDestructTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemDestructTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching is done below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.rc_item_destruct_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemDestructTextMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is a cast, not a lookup. A root of another type throws ClassCastException before any
      // id is checked.
      ConstraintLayout flBubble = (ConstraintLayout) rootView;
      // Ids are checked in this order. If both fl_send_fire and rc_text were absent, the message
      // would name fl_send_fire, because the block exits at the first miss.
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

      id = R.id.rc_text;
      ShapeTextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_fire;
      ShapeTextView tvReceiverFire = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFire == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      ShapeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      return new RcItemDestructTextMessageBinding((ConstraintLayout) rootView, flBubble,
          flReceiverFire, flSendFire, ivReceiverFire, ivSendFire, rcText, tvReceiverFire,
          tvUnread);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
