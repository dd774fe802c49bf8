/*
 * Inflates the activity_set_new_password layout, or takes an existing root, and resolves twelve
 * descendants by id into final public fields, one being a nested LayoutCommonTitleBinding. Both
 * inflate overloads delegate to bind, which checks the ids in a fixed order and throws naming the
 * first missing one, so an instance is only ever built with every field non-null. getRoot returns
 * the LinearLayout root passed to bind.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.PasswordStrengthView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivitySetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeEditText etOldPassword;

  @NonNull
  public final ShapeEditText etPassword;

  @NonNull
  public final ShapeEditText etPasswordConfirm;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivOldPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordConfirm;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llOldPassword;

  @NonNull
  public final PasswordStrengthView passwordStrengthView;

  @NonNull
  public final ShapeTextView tvFinish;

  /**
   * Private and assignment-only; bind calls it once all twelve lookups and the nested title
   * binding have succeeded.
   */
  private ActivitySetNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ShapeEditText etOldPassword, @NonNull ShapeEditText etPassword,
      @NonNull ShapeEditText etPasswordConfirm, @NonNull ImageView ivClear,
      @NonNull ImageView ivOldPassword, @NonNull ImageView ivPassword,
      @NonNull ImageView ivPasswordConfirm, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull LinearLayout llOldPassword, @NonNull PasswordStrengthView passwordStrengthView,
      @NonNull ShapeTextView tvFinish) {
    this.rootView = rootView;
    this.divider = divider;
    this.etOldPassword = etOldPassword;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ivClear = ivClear;
    this.ivOldPassword = ivOldPassword;
    this.ivPassword = ivPassword;
    this.ivPasswordConfirm = ivPasswordConfirm;
    this.layoutTitle = layoutTitle;
    this.llOldPassword = llOldPassword;
    this.passwordStrengthView = passwordStrengthView;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which bind needs; parent
    // can still shape the layout params.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null since addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this listed order, so with several views missing only the earliest one
      // here is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      ShapeEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShapeEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      ShapeEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivOldPassword;
      ImageView ivOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPassword == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordConfirm;
      ImageView ivPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The title is an included layout: it is found as a plain View and then wrapped by
      // LayoutCommonTitleBinding.bind, and the field stores that nested binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This nested bind runs before llOldPassword and later ids are checked, so anything it
      // throws comes before a later missing id could be reported.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llOldPassword;
      LinearLayout llOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (llOldPassword == null) {
        break missingId;
      }

      id = R.id.passwordStrengthView;
      PasswordStrengthView passwordStrengthView = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthView == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      ShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here after
      // every lookup has passed.
      return new ActivitySetNewPasswordBinding((LinearLayout) rootView, divider, etOldPassword,
          etPassword, etPasswordConfirm, ivClear, ivOldPassword, ivPassword, ivPasswordConfirm,
          binding_layoutTitle, llOldPassword, passwordStrengthView, tvFinish);
    }
    // Reached only through a break, so id holds the first id not found; e.g. if all three password
    // fields exist but ivClear does not, id is R.id.ivClear and getResourceName expands it to the
    // full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
