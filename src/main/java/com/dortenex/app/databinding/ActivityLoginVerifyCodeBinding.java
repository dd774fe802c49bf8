/*
 * Binds the activity_login_verify_code layout to typed fields for a VerificationCodeView, a
 * FrameLayout, an ImageView and two ShapeTextViews. Both inflate overloads inflate the layout and
 * hand its root to bind, and bind may also be given a view inflated elsewhere. bind resolves the
 * five children in declaration order and throws on the first one it cannot find, naming it, so no
 * returned instance holds a null field.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.squarepwd.VerificationCodeView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityLoginVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.code_view. The id name and the field name differ, so search the layout for
   * code_view when renaming.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView tvPhone;

  @NonNull
  public final ShapeTextView tvSecond;

  private ActivityLoginVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull FrameLayout flKeyboard,
      @NonNull ImageView ivBack, @NonNull ShapeTextView tvPhone,
      @NonNull ShapeTextView tvSecond) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.flKeyboard = flKeyboard;
    this.ivBack = ivBack;
    this.tvPhone = tvPhone;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build the root's layout params while inflate
    // still returns the root itself. addView then attaches the root, so attachToParent true with a
    // null parent fails.
    View root = inflater.inflate(R.layout.activity_login_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerifyCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // If, say, ivBack and tvSecond are both missing, id is R.id.ivBack when the break fires,
    // because id is set just before each lookup in this order.
    missingId: {
      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      ShapeTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ActivityLoginVerifyCodeBinding((LinearLayout) rootView, codeView, flKeyboard,
          ivBack, tvPhone, tvSecond);
    }
    // Reached only through a break. getResourceName gives a package:type/entry string, such as the
    // app package followed by :id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
