/*
 * Binds the popup_bind_phone layout, twelve child views under a LinearLayout root, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind, which looks up each
 * child by id in the order the fields are declared and constructs the binding only after all
 * twelve are found. The first id that cannot be found ends the lookups and is reported in a
 * NullPointerException, so the private constructor never receives a partial set of views.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.squarepwd.VerificationCodeView;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its resource id is R.id.code_view, unlike the field name, so code_view is the name to search
   * for in the layout and the one a missing-view message shows.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivDeletePhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneCode;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvSendCode;

  @NonNull
  public final ShapeTextView tvTipsPhone;

  @NonNull
  public final ShapeTextView tvWrongTips;

  private PopupBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeView codeView, @NonNull EditText etPhone,
      @NonNull FrameLayout flKeyboard, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivDeletePhone, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPhoneCode, @NonNull ShapeTextView tvAgreement,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvSendCode,
      @NonNull ShapeTextView tvTipsPhone, @NonNull ShapeTextView tvWrongTips) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.etPhone = etPhone;
    this.flKeyboard = flKeyboard;
    this.ivClose = ivClose;
    this.ivDeletePhone = ivDeletePhone;
    this.llPhone = llPhone;
    this.llPhoneCode = llPhoneCode;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvSendCode = tvSendCode;
    this.tvTipsPhone = tvTipsPhone;
    this.tvWrongTips = tvWrongTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does the attaching, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so an absent child throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static PopupBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order with code_view first; if code_view and tvConfirm are both
      // absent, only code_view is reported, since the first null breaks out.
      id = R.id.code_view;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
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

      id = R.id.ivDeletePhone;
      // Typed as RoundImageView, so the view with this id in the layout must be of that class or
      // the assignment throws ClassCastException.
      RoundImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llPhoneCode;
      LinearLayout llPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ShapeTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      ShapeTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvTipsPhone;
      ShapeTextView tvTipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPhone == null) {
        break missingId;
      }

      id = R.id.tvWrongTips;
      ShapeTextView tvWrongTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PopupBindPhoneBinding((LinearLayout) rootView, codeView, etPhone, flKeyboard,
          ivClose, ivDeletePhone, llPhone, llPhoneCode, tvAgreement, tvConfirm, tvSendCode,
          tvTipsPhone, tvWrongTips);
    }
    // Converts the recorded id into its resource name, such as
    // "com.dortenex.app:id/code_view", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
