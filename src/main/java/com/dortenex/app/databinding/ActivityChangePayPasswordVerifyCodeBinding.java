/*
 * Binds an activity_change_pay_password_verify_code layout: a LinearLayout root holding a
 * VerificationCodeView, a FrameLayout, an ImageView and two shaped text views. Both inflate
 * overloads end in bind. bind resolves each view by id in field order and creates the holder only
 * when all five are found. If any view is missing, binding stops at that view and an exception
 * names its resource id.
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

public final class ActivityChangePayPasswordVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field whose name differs from its id: it is bound from R.id.code_view.
   */
  @NonNull
  public final VerificationCodeView codeView;

  /**
   * Typed as a plain FrameLayout. The cast inside findChildViewById is unchecked, so a view of
   * another type would fail with ClassCastException at this assignment.
   */
  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeTextView tvPhone;

  @NonNull
  public final ShapeTextView tvSecond;

  private ActivityChangePayPasswordVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull FrameLayout flKeyboard,
      @NonNull ImageView ivBack, @NonNull ShapeTextView tvPhone, @NonNull ShapeTextView tvSecond) {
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
  public static ActivityChangePayPasswordVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePayPasswordVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not the parent, is bound. Attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_change_pay_password_verify_code, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePayPasswordVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Because the id is code_view, a missing view is reported under that name, ending in
      // id/code_view, and not as codeView.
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

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown here, not the missing-view exception.
      return new ActivityChangePayPasswordVerifyCodeBinding((LinearLayout) rootView, codeView,
          flKeyboard, ivBack, tvPhone, tvSecond);
    }
    // Reached only by a break. id then names the first of the five lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
