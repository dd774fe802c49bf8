/*
 * Wraps a layout made of one FrameLayout that serves as both the root and webViewParent. bind does
 * no id lookup; it rejects null and casts, so the same object backs both fields.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrabex.androidktx.R;

public final class KtxActivityWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webViewParent;

  private KtxActivityWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webViewParent) {
    this.rootView = rootView;
    this.webViewParent = webViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params; addView then
    // attaches it only when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout._ktx_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityWebBinding bind(@NonNull View rootView) {
    // A null view passed straight to bind is rejected here, and the message gives the argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // webViewParent is the root itself; a root that is not a FrameLayout fails this cast with a
    // ClassCastException.
    FrameLayout webViewParent = (FrameLayout) rootView;

    return new KtxActivityWebBinding((FrameLayout) rootView, webViewParent);
  }
}
