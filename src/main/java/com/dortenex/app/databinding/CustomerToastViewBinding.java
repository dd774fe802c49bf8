/*
 * Binds a layout whose root is ToastUtils' UtilsMaxWidthRelativeLayout. It exposes a ShapeTextView
 * found under the framework id android.R.id.message and four plain Views named for the bottom,
 * left, right and top icon slots. Both inflate overloads inflate R.layout.customer_toast_view and
 * hand the root to bind. bind checks the five ids in a fixed order and constructs the binding only
 * when every one resolves.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ToastUtils.UtilsMaxWidthRelativeLayout;
import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class CustomerToastViewBinding implements ViewBinding {
  @NonNull
  private final UtilsMaxWidthRelativeLayout rootView;

  @NonNull
  public final ShapeTextView message;

  /**
   * The four icon fields are typed only as View, so callers need a cast for anything
   * type-specific.
   */
  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private CustomerToastViewBinding(@NonNull UtilsMaxWidthRelativeLayout rootView,
      @NonNull ShapeTextView message, @NonNull View utvBottomIconView,
      @NonNull View utvLeftIconView, @NonNull View utvRightIconView, @NonNull View utvTopIconView) {
    this.rootView = rootView;
    this.message = message;
    this.utvBottomIconView = utvBottomIconView;
    this.utvLeftIconView = utvLeftIconView;
    this.utvRightIconView = utvRightIconView;
    this.utvTopIconView = utvTopIconView;
  }

  @Override
  @NonNull
  public UtilsMaxWidthRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attachToParent
    // true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.customer_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = android.R.id.message;
      ShapeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.utvBottomIconView;
      View utvBottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvBottomIconView == null) {
        break missingId;
      }

      id = R.id.utvLeftIconView;
      View utvLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvLeftIconView == null) {
        break missingId;
      }

      id = R.id.utvRightIconView;
      View utvRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvRightIconView == null) {
        break missingId;
      }

      id = R.id.utvTopIconView;
      View utvTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvTopIconView == null) {
        break missingId;
      }

      // The root must be a UtilsMaxWidthRelativeLayout, or this cast throws ClassCastException.
      return new CustomerToastViewBinding((UtilsMaxWidthRelativeLayout) rootView, message,
          utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Example: if message and the bottom icon resolve but the left icon does not, id stays
    // R.id.utvLeftIconView. The right and top icons are never searched, and the exception ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
