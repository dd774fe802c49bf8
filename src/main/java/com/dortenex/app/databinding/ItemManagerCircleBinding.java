/*
 * Binds the item_manager_circle layout: a LinearLayout root holding ivCircleAvatar, tvManager and
 * tvName. Both inflate overloads inflate the layout and pass it to bind, which fetches the three
 * children in that order. bind returns a binding only when all three exist, and otherwise throws
 * with the missing id's resource name.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemManagerCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivCircleAvatar;

  @NonNull
  public final ShapeTextView tvManager;

  @NonNull
  public final ShapeTextView tvName;

  /**
   * Reached only from bind, after every child was found, so each field is non-null.
   */
  private ItemManagerCircleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivCircleAvatar, @NonNull ShapeTextView tvManager,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.ivCircleAvatar = ivCircleAvatar;
    this.tvManager = tvManager;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the parent only provides
    // LayoutParams and the item root is what gets bound.
    View root = inflater.inflate(R.layout.item_manager_circle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are set before each search so a break reports the right one. Example: if tvManager is
    // missing, id keeps R.id.tvManager and tvName is skipped.
    missingId: {
      id = R.id.ivCircleAvatar;
      // A child of another class under this id throws ClassCastException at this assignment and
      // does not break out.
      RoundImageView ivCircleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleAvatar == null) {
        break missingId;
      }

      id = R.id.tvManager;
      ShapeTextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemManagerCircleBinding((LinearLayout) rootView, ivCircleAvatar, tvManager,
          tvName);
    }
    // Reached only through a break; the name makes the error point to the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
