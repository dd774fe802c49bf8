/*
 * Inflates or wraps a ConstraintLayout-rooted layout and exposes two descendants, a FrameLayout
 * and a ShapeTextView, as typed fields. bind looks up rc_content and then rc_time, and builds the
 * binding only if both exist.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcNotificationMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, never the root, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final ShapeTextView rcTime;

  private RcNotificationMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout rcContent, @NonNull ShapeTextView rcTime) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcTime = rcTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcNotificationMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcNotificationMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent, if any, only sets layout params, and the flag
    // is applied just below.
    View root = inflater.inflate(R.layout.rc_notification_message_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcNotificationMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_time;
      ShapeTextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new RcNotificationMessageItemBinding((ConstraintLayout) rootView, rcContent, rcTime);
    }
    // If rc_content is missing, rc_time is never looked up, so the message names rc_content even
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
