/*
 * Binds the customer_toast_view_green layout to typed fields: a max-width relative layout root, a
 * message text view and four icon views. Inflation always funnels into bind. bind resolves each
 * child by ID and throws at the first missing one, so any instance it returns has all six
 * references set.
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

public final class CustomerToastViewGreenBinding implements ViewBinding {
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

  private CustomerToastViewGreenBinding(@NonNull ToastUtils.UtilsMaxWidthRelativeLayout rootView,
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
  public static CustomerToastViewGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and receives no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerToastViewGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does that when the flag is set. The parent is still
    // passed so its layout params apply to the root. A true flag with a null parent would call
    // addView on null, so callers that attach must supply a parent.
    View root = inflater.inflate(R.layout.customer_toast_view_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerToastViewGreenBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    // Lookups go message, bottom, left, right, top. When more than one child is missing, the
    // exception names only the earliest in that order.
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

      // The cast raises ClassCastException if the layout's root is not a
      // UtilsMaxWidthRelativeLayout.
      return new CustomerToastViewGreenBinding((ToastUtils.UtilsMaxWidthRelativeLayout) rootView,
          message, utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Converts the failing int ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
