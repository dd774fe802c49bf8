/*
 * Binds the activity_already_send_info layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds the four required children by id in a fixed order and throws on the first one that is
 * absent. Only when all are present does it build the holder, whose fields never change afterwards
 * and whose getRoot returns the LinearLayout root.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityAlreadySendInfoBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; the four public fields are descendants found
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCircleAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvTop;

  private ActivityAlreadySendInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivCircleAvatar, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvTop) {
    this.rootView = rootView;
    this.ivCircleAvatar = ivCircleAvatar;
    this.ivClose = ivClose;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlreadySendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlreadySendInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater create matching layout params; attaching is done
    // separately by addView, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_already_send_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlreadySendInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    missingId: {
      id = R.id.ivCircleAvatar;
      RoundImageView ivCircleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTop;
      ShapeTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all four lookups return views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAlreadySendInfoBinding((LinearLayout) rootView, ivCircleAvatar, ivClose,
          tvName, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
