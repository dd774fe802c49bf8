/*
 * Binds the popup_wallet_tips_password layout, whose RelativeLayout root holds a
 * VerificationCodeView, a FrameLayout, a close ImageView and a ShapeTextView. Whichever inflate
 * overload is used, control ends in bind. bind finds each child by id in a fixed order and
 * constructs the binding only when all four exist. The field codeView is read from the id
 * code_view.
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

public final class PopupWalletTipsPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvWrongTips;

  private PopupWalletTipsPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull FrameLayout flKeyboard,
      @NonNull ImageView ivClose, @NonNull ShapeTextView tvWrongTips) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.flKeyboard = flKeyboard;
    this.ivClose = ivClose;
    this.tvWrongTips = tvWrongTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletTipsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletTipsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; false keeps the inflater from attaching.
    // Attaching happens via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_wallet_tips_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletTipsPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Order of checks is code_view, flKeyboard, ivClose, tvWrongTips. If ivClose and tvWrongTips
    // are both absent, the message names ivClose.
    missingId: {
      // The layout id is code_view, unlike the camel-case field name.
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

      id = R.id.tvWrongTips;
      ShapeTextView tvWrongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new PopupWalletTipsPasswordBinding((RelativeLayout) rootView, codeView, flKeyboard,
          ivClose, tvWrongTips);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
