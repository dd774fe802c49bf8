/*
 * Binds the rc_item_new_message_divider layout: a LinearLayout root, also exposed as rcLayout,
 * holding one divider text view. Both inflate overloads inflate the layout and hand the root to
 * bind. bind needs only one child lookup before it builds the immutable holder. Calling bind on an
 * existing root works the same way, as long as that root is a LinearLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemNewMessageDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeTextView tvDividerMessage;

  private RcItemNewMessageDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcLayout, @NonNull ShapeTextView tvDividerMessage) {
    this.rootView = rootView;
    this.rcLayout = rcLayout;
    this.tvDividerMessage = tvDividerMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here. When attachToParent is true, the view is added below, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.rc_item_new_message_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNewMessageDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcLayout is the root itself, so no lookup is needed. A root of another type throws
      // ClassCastException before tv_divider_message is checked.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.tv_divider_message;
      ShapeTextView tvDividerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerMessage == null) {
        break missingId;
      }

      // rootView and rcLayout are the same object.
      return new RcItemNewMessageDividerBinding((LinearLayout) rootView, rcLayout, tvDividerMessage);
    }
    // tv_divider_message is the only ID that can be missing, so it is always the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
