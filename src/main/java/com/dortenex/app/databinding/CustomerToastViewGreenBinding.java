/*
 * Binds R.layout.customer_toast_view_green to typed fields: a UtilsMaxWidthRelativeLayout root
 * from ToastUtils, a ShapeTextView under android.R.id.message, and four View references for the
 * bottom, left, right and top icon slots. The inflate overloads create the root and pass it to
 * bind. bind performs five lookups in a fixed sequence and returns a binding only when none is
 * null.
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

public final class CustomerToastViewGreenBinding implements ViewBinding {
  @NonNull
  private final UtilsMaxWidthRelativeLayout rootView;

  @NonNull
  public final ShapeTextView message;

  /**
   * Kept as View, so a caller needing a subclass method has to cast.
   */
  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private CustomerToastViewGreenBinding(@NonNull UtilsMaxWidthRelativeLayout rootView,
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
  public static CustomerToastViewGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params from parent. A
    // true attachToParent then adds it manually and requires parent to be non-null.
    View root = inflater.inflate(R.layout.customer_toast_view_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewGreenBinding bind(@NonNull View rootView) {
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

      // The root must be a UtilsMaxWidthRelativeLayout, or the cast throws ClassCastException.
      return new CustomerToastViewGreenBinding((UtilsMaxWidthRelativeLayout) rootView, message,
          utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Example: with the message, bottom and left views present but the right icon missing, id
    // holds R.id.utvRightIconView. The top icon is never searched, and the thrown message names
    // the right icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
