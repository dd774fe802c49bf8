/*
 * Gives typed access to the popup_wallet_input_password layout: a VerificationCodeView, a
 * FrameLayout, a close ImageView and three ShapeTextViews under a RelativeLayout root. The inflate
 * overloads build the view tree and hand it to bind. bind resolves all six children by id before
 * constructing anything, so every public field of a returned binding is non-null. The field
 * codeView comes from the snake-case id code_view, so the field name and the layout id are spelled
 * differently.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.squarepwd.VerificationCodeView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupWalletInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvForgetPassword;

  @NonNull
  public final ShapeTextView tvMoney;

  @NonNull
  public final ShapeTextView tvWrongTips;

  private PopupWalletInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull FrameLayout flKeyboard,
      @NonNull ImageView ivClose, @NonNull ShapeTextView tvForgetPassword,
      @NonNull ShapeTextView tvMoney, @NonNull ShapeTextView tvWrongTips) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.flKeyboard = flKeyboard;
    this.ivClose = ivClose;
    this.tvForgetPassword = tvForgetPassword;
    this.tvMoney = tvMoney;
    this.tvWrongTips = tvWrongTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters here because attachToRoot is false. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_wallet_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletInputPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookup order is code_view, flKeyboard, ivClose, tvForgetPassword, tvMoney, tvWrongTips. A
    // layout lacking both ivClose and tvMoney reports ivClose, since the first failed check exits
    // the block.
    missingId: {
      // The resource id is code_view, not codeView. Searching the layout XML for the field name
      // will not find this view.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      ShapeTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      ShapeTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvWrongTips;
      ShapeTextView tvWrongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails this cast with
      // ClassCastException after all children were found.
      return new PopupWalletInputPasswordBinding((RelativeLayout) rootView, codeView, flKeyboard,
          ivClose, tvForgetPassword, tvMoney, tvWrongTips);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
