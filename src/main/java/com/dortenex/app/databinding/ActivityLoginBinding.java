/*
 * Holds the five ShapeTextViews of the activity_login layout in fields, with a LinearLayout as
 * root. Either inflate overload builds the tree and passes it to bind. bind finds each child in
 * field order and either returns a complete binding or throws a NullPointerException naming the
 * first missing ID.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvAccount;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final ShapeTextView tvOtherPhone;

  @NonNull
  public final ShapeTextView tvPhone;

  /**
   * The constructor is private, so a binding exists only after bind has found all five views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvAccount,
      @NonNull ShapeTextView tvAgreement, @NonNull ShapeTextView tvLogin,
      @NonNull ShapeTextView tvOtherPhone, @NonNull ShapeTextView tvPhone) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Attaching is a
    // separate step below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block. The return inside is reached only
    // when all five are found.
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID. For example,
      // a missing tvOtherPhone leaves id at R.id.tvOtherPhone.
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

      id = R.id.tvLogin;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOtherPhone;
      ShapeTextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type would throw a
      // ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, tvAccount, tvAgreement, tvLogin,
          tvOtherPhone, tvPhone);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
