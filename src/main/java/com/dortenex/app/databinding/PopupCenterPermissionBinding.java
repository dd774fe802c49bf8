/*
 * Gives typed access to the four ShapeTextView children of the popup_center_permission layout,
 * whose root is a ShapeLinearLayout. Both inflate methods create the tree and hand its root to
 * bind. bind resolves tvCancel, tvContent, tvOpen and tvTitle by id in that order and throws at
 * the first one it cannot find. The child fields are public and final, while the root stays
 * private behind getRoot.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupCenterPermissionBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final ShapeTextView tvTitle;

  private PopupCenterPermissionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvOpen, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not resolved against a container, and
    // the returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root, which bind needs.
    // Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_center_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not check which layout rootView came from: any ShapeLinearLayout with these four ids
   * passes. A child that has a matching id but is not a ShapeTextView fails with
   * ClassCastException at its assignment, because the generic lookup result is cast there.
   */
  @NonNull
  public static PopupCenterPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupCenterPermissionBinding((ShapeLinearLayout) rootView, tvCancel, tvContent,
          tvOpen, tvTitle);
    }
    // Only the first missing id in lookup order is reported. If both tvOpen and tvTitle are
    // absent, the message names tvOpen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
