/*
 * Holds the views of the activity_login_other layout in fields: a plain EditText, a back
 * ImageView, a RoundImageView and four ShapeTextViews. Either inflate overload builds the tree
 * from the layout and passes it to bind. bind looks up each child in field order and returns a
 * binding only when all seven exist. Otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityLoginOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etPhone is a plain EditText, unlike the ShapeEditText fields of the account login layout, so
   * only EditText methods are available on it.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivDeletePhone is typed as the library's RoundImageView, so lookups for it succeed only if the
   * layout uses that class.
   */
  @NonNull
  public final RoundImageView ivDeletePhone;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final ShapeTextView tvLoginAccount;

  @NonNull
  public final ShapeTextView tvPhone;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityLoginOtherBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivDeletePhone,
      @NonNull ShapeTextView tvAgreement, @NonNull ShapeTextView tvLogin,
      @NonNull ShapeTextView tvLoginAccount, @NonNull ShapeTextView tvPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivDeletePhone = ivDeletePhone;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvLoginAccount = tvLoginAccount;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only provides layout params for root. Adding
    // root to it is done separately, just below.
    View root = inflater.inflate(R.layout.activity_login_other, parent, false);
    if (attachToParent) {
      // This step needs a non-null parent; a null parent with attachToParent true fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the error path. The return inside runs only when
    // all seven views are found.
    missingId: {
      // id is assigned before each lookup, so it always names the view being sought. For example,
      // if ivDeletePhone is absent, id holds R.id.ivDeletePhone when the break occurs.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDeletePhone;
      RoundImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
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

      id = R.id.tvLoginAccount;
      ShapeTextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws a ClassCastException rather
      // than the missing-view exception.
      return new ActivityLoginOtherBinding((LinearLayout) rootView, etPhone, ivBack, ivDeletePhone,
          tvAgreement, tvLogin, tvLoginAccount, tvPhone);
    }
    // getResourceName converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
