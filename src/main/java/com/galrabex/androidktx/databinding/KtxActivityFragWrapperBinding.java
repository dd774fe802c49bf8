/*
 * Wraps a layout whose root is a single FrameLayout and exposes that same view both as the root
 * and as flWrapper; bind needs no child lookup, so it only checks for null and casts.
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

public final class KtxActivityFragWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWrapper;

  private KtxActivityFragWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWrapper) {
    this.rootView = rootView;
    this.flWrapper = flWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityFragWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityFragWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout._ktx_activity_frag_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityFragWrapperBinding bind(@NonNull View rootView) {
    // bind can be called directly with a view from elsewhere, so a null view is rejected and the
    // message gives the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flWrapper and the root are the same object. The cast throws a ClassCastException when the
    // view is not a FrameLayout.
    FrameLayout flWrapper = (FrameLayout) rootView;

    return new KtxActivityFragWrapperBinding((FrameLayout) rootView, flWrapper);
  }
}
