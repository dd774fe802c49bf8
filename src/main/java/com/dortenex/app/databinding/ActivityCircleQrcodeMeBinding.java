/*
 * Holds the same six views as ActivityCircleQrcodeBinding, field for field, but inflates the
 * activity_circle_qrcode_me layout. Both inflate overloads go through bind, which resolves each
 * child in a fixed order. bind returns an instance only when every child exists, and otherwise
 * throws naming the missing id. The fields are final, so a binding keeps the views it found at
 * bind time for its whole life.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityCircleQrcodeMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final ShapeTextView tvTime;

  private ActivityCircleQrcodeMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llRoot, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvSave, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleQrcodeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params, because the parent is null and
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleQrcodeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means a non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_circle_qrcode_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleQrcodeMeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order ivBack, ivQrcode, llRoot, tvName, tvSave, tvTime. If several ids
    // are absent, only the first in this order is reported. For example, with tvName and tvTime
    // both missing, the message names tvName.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast fails otherwise. llRoot is a separate
      // view found by id beneath it.
      return new ActivityCircleQrcodeMeBinding((LinearLayout) rootView, ivBack, ivQrcode, llRoot,
          tvName, tvSave, tvTime);
    }
    // Converts the id that caused the break into its resource name, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
