/*
 * Binds R.layout.customer_toast_view_blank, whose root must be ToastUtils'
 * UtilsMaxWidthRelativeLayout, and exposes a ShapeTextView under android.R.id.message plus four
 * View fields named after the bottom, left, right and top icon positions. The inflate overloads
 * produce the root, and bind resolves the five children in a fixed order. The object exists only
 * if every lookup succeeds; otherwise a NullPointerException names the first id that failed.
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

public final class CustomerToastViewBlankBinding implements ViewBinding {
  @NonNull
  private final UtilsMaxWidthRelativeLayout rootView;

  /**
   * Resolved through android.R.id.message rather than an app-defined id, so the layout must use
   * the framework id for this view.
   */
  @NonNull
  public final ShapeTextView message;

  /**
   * The icon views are held as bare View, and their concrete classes come only from the layout.
   */
  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private CustomerToastViewBlankBinding(@NonNull UtilsMaxWidthRelativeLayout rootView,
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
  public static CustomerToastViewBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the manual addView below means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_toast_view_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewBlankBinding bind(@NonNull View rootView) {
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

      // A root of any other type than UtilsMaxWidthRelativeLayout makes this cast throw
      // ClassCastException.
      return new CustomerToastViewBlankBinding((UtilsMaxWidthRelativeLayout) rootView, message,
          utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Example: when the ShapeTextView itself is absent, the first check breaks with id equal to
    // android.R.id.message. The reported name is then the framework's resource, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
