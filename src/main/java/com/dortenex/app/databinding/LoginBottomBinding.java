/*
 * Gives typed access to the three text views of the login_bottom layout. The inflate overloads
 * inflate it and pass the root to bind, which looks up tvAccount, tvAgreement and tvOtherPhone in
 * that order and builds the binding only when all three exist; otherwise a NullPointerException
 * names the first absent id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class LoginBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvAccount;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvOtherPhone;

  private LoginBottomBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvAccount,
      @NonNull ShapeTextView tvAgreement, @NonNull ShapeTextView tvOtherPhone) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvOtherPhone = tvOtherPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvAccount;
      ShapeTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ShapeTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvOtherPhone;
      ShapeTextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout yields ClassCastException, not the missing-view error.
      return new LoginBottomBinding((LinearLayout) rootView, tvAccount, tvAgreement, tvOtherPhone);
    }
    // id still holds the failed lookup's id; if tvAgreement and tvOtherPhone are both absent,
    // tvAgreement is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
