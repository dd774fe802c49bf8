/*
 * Binds the customer_toast_view_small layout: its max-width relative layout root, a message text
 * view and four icon views become fields. Both inflate overloads end by calling bind. bind either
 * returns a binding with every field filled or throws naming the first child it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.ToastUtils;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class CustomerToastViewSmallBinding implements ViewBinding {
  @NonNull
  private final ToastUtils.UtilsMaxWidthRelativeLayout rootView;

  @NonNull
  public final ShapeTextView message;

  @NonNull
  public final View utvBottomIconView;

  @NonNull
  public final View utvLeftIconView;

  @NonNull
  public final View utvRightIconView;

  @NonNull
  public final View utvTopIconView;

  private CustomerToastViewSmallBinding(@NonNull ToastUtils.UtilsMaxWidthRelativeLayout rootView,
      @NonNull ShapeTextView message, @NonNull View utvBottomIconView,
      @NonNull View utvLeftIconView, @NonNull View utvRightIconView,
      @NonNull View utvTopIconView) {
    this.rootView = rootView;
    this.message = message;
    this.utvBottomIconView = utvBottomIconView;
    this.utvLeftIconView = utvLeftIconView;
    this.utvRightIconView = utvRightIconView;
    this.utvTopIconView = utvTopIconView;
  }

  @Override
  @NonNull
  public ToastUtils.UtilsMaxWidthRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerToastViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false, and addView below attaches on request.
    // The parent is still supplied so it can create the root's layout params. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_toast_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewSmallBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    // Search order is message, bottom, left, right, top. For example, with bottom and right both
    // absent, only bottom is reported.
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

      // A root of any other type makes this cast throw ClassCastException.
      return new CustomerToastViewSmallBinding((ToastUtils.UtilsMaxWidthRelativeLayout) rootView,
          message, utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Maps the int ID to its package:type/name string so the exception can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
