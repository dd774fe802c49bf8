/*
 * Binds R.layout.customer_toast_view_pure_white, rooted in ToastUtils'
 * UtilsMaxWidthRelativeLayout, and exposes the ShapeTextView stored under android.R.id.message
 * along with four View fields for the bottom, left, right and top icon positions. The inflate
 * overloads inflate that layout and call bind. bind resolves the five ids one after another and
 * throws on the first one that is missing, so a returned binding always holds non-null views.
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

public final class CustomerToastViewPureWhiteBinding implements ViewBinding {
  @NonNull
  private final UtilsMaxWidthRelativeLayout rootView;

  /**
   * Resolved with the platform's android.R.id.message, so the layout has to use that framework id.
   */
  @NonNull
  public final ShapeTextView message;

  /**
   * Plain View typing leaves the concrete icon class up to the layout.
   */
  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private CustomerToastViewPureWhiteBinding(@NonNull UtilsMaxWidthRelativeLayout rootView,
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
  public static CustomerToastViewPureWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewPureWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though inflation does not attach. With attachToParent
    // true, the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.customer_toast_view_pure_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewPureWhiteBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException unless the root is a UtilsMaxWidthRelativeLayout.
      return new CustomerToastViewPureWhiteBinding((UtilsMaxWidthRelativeLayout) rootView, message,
          utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Example: if no view carries android.R.id.message, the first check breaks at once, no icon is
    // searched, and the message ends with the framework name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
