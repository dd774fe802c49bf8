/*
 * Binds the activity_wallet_set_password layout, a RelativeLayout root holding a
 * VerificationCodeView, a FrameLayout, an included common title and a ShapeTextView. The inflate
 * overloads inflate the layout and route its root through bind. bind resolves each child by id and
 * builds the instance only when all four are found.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.squarepwd.VerificationCodeView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityWalletSetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvWrongTips;

  private ActivityWalletSetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull FrameLayout flKeyboard,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeTextView tvWrongTips) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.flKeyboard = flKeyboard;
    this.layoutTitle = layoutTitle;
    this.tvWrongTips = tvWrongTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment is left to the addView
    // below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wallet_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletSetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first lookup uses the layout id code_view, while the field is named codeView, so any
    // rename must keep this R.id reference matching the layout. Each failed lookup breaks out with
    // id naming the missing view.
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

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is exposed through LayoutCommonTitleBinding instead of as a plain View.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tvWrongTips;
      ShapeTextView tvWrongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityWalletSetPasswordBinding((RelativeLayout) rootView, codeView, flKeyboard,
          binding_layoutTitle, tvWrongTips);
    }
    // If code_view is the missing view, the message ends in a package:id/code_view style name
    // rather than the field name codeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
