/*
 * Binds the popup_wallet_set_password layout: a RelativeLayout root holding a
 * VerificationCodeView, a FrameLayout, a close ImageView and a ShapeTextView. Both inflate
 * overloads funnel into bind. bind resolves the four children by id and only then calls the
 * private constructor, so the binding's final fields are all non-null. The codeView field maps to
 * the resource id code_view.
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

public final class PopupWalletSetPasswordBinding implements ViewBinding {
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

  private PopupWalletSetPasswordBinding(@NonNull RelativeLayout rootView,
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
  public static PopupWalletSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout parameters. Attachment
    // is the explicit addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_wallet_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletSetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run in the order code_view, flKeyboard, ivClose, tvWrongTips. With flKeyboard and
    // tvWrongTips both missing, the reported name is flKeyboard.
    missingId: {
      // The id uses snake case (code_view) while the field uses camel case (codeView).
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

      // A root view that is not a RelativeLayout makes this cast throw ClassCastException.
      return new PopupWalletSetPasswordBinding((RelativeLayout) rootView, codeView, flKeyboard,
          ivClose, tvWrongTips);
    }
    // getResourceName gives the id's readable name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
