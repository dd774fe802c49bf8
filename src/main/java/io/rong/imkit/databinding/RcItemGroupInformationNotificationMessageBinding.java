/*
 * Binds the rc_item_group_information_notification_message layout, whose root FrameLayout doubles
 * as rcLayout, and one message text view. Both inflate overloads inflate the layout and hand the
 * root to bind, which performs the only child lookup and builds the immutable holder. bind also
 * works on a root inflated elsewhere, as long as that root is a FrameLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemGroupInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rcLayout;

  @NonNull
  public final ShapeTextView rcMsg;

  private RcItemGroupInformationNotificationMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rcLayout, @NonNull ShapeTextView rcMsg) {
    this.rootView = rootView;
    this.rcLayout = rcLayout;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no container, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than by the inflater, so the parent only lends
    // layout params here; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_item_group_information_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupInformationNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcLayout is the root view itself, so no lookup is needed. A root that is not a FrameLayout
      // throws ClassCastException before any ID check.
      FrameLayout rcLayout = (FrameLayout) rootView;

      id = R.id.rc_msg;
      ShapeTextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      return new RcItemGroupInformationNotificationMessageBinding((FrameLayout) rootView, rcLayout,
          rcMsg);
    }
    // Only rc_msg can be missing, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
