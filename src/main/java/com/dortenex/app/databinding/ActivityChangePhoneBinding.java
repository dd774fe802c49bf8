/*
 * Binds an activity_change_phone layout: a LinearLayout root, two text inputs, a RoundImageView,
 * two shaped text views, and an included title wrapped as LayoutCommonTitleBinding. inflate
 * creates the tree and passes its root to bind. bind resolves the six views by id in field order,
 * wraps the title when it reaches it, and builds the holder only if every lookup succeeds. The
 * first view it cannot find is named in the exception it throws.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etCode;

  /**
   * This is a plain EditText, while etCode is a ShapeEditText. Each lookup returns whatever view
   * carries the id, so these declared types must match the layout.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RoundImageView ivDeletePhone;

  /**
   * The included title is kept as a nested binding, not a raw view.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvSendCode;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etCode, @NonNull EditText etPhone,
      @NonNull RoundImageView ivDeletePhone, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDeletePhone = ivDeletePhone;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Lookups follow field order, so with both etCode and tvConfirm missing, only etCode is
      // reported.
      id = R.id.etCode;
      ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivDeletePhone;
      RoundImageView ivDeletePhone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePhone == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title comes fourth here. etCode, etPhone and ivDeletePhone are checked before
      // LayoutCommonTitleBinding.bind runs, and tvConfirm and tvSendCode only after it returns. An
      // exception from it bypasses the missing-id path.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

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

      // Construction is reached only when all six lookups succeed, which gives the fields their
      // non-null guarantee. The cast requires a LinearLayout root.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, etCode, etPhone,
          ivDeletePhone, binding_layoutTitle, tvConfirm, tvSendCode);
    }
    // getResourceName turns the stored numeric id into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
