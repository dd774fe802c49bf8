/*
 * Gives typed access to the views of the activity_circle_qrcode layout: two images, an inner
 * linear layout and three shape text views. Both inflate overloads end in bind. bind looks up
 * every required child by id and builds the instance only when all six are found; otherwise it
 * throws an exception that names the first missing id. getRoot returns the top LinearLayout, ready
 * to be set as the activity's content view.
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

public final class ActivityCircleQrcodeBinding implements ViewBinding {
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

  private ActivityCircleQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityCircleQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view is inflated without parent layout
    // params and stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; attaching is done separately below. So
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_circle_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed. For
    // example, if ivBack and ivQrcode are found but llRoot is not, id holds R.id.llRoot when
    // control reaches the throw.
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

      // Reached only when all six lookups succeeded. The cast requires the layout's top view to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new ActivityCircleQrcodeBinding((LinearLayout) rootView, ivBack, ivQrcode, llRoot,
          tvName, tvSave, tvTime);
    }
    // Turns the numeric id left by the failed step into its resource name, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
