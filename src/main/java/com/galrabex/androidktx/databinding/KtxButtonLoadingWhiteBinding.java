/*
 * Wraps a layout whose only view is a ProgressBar root and exposes it through getRoot alone. bind
 * rejects null and casts; it looks up no ids.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrabex.androidktx.R;

public final class KtxButtonLoadingWhiteBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private KtxButtonLoadingWhiteBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxButtonLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxButtonLoadingWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; addView attaches the ProgressBar only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout._ktx_button_loading_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxButtonLoadingWhiteBinding bind(@NonNull View rootView) {
    // A null view passed directly to bind is rejected, and the message gives the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than ProgressBar fails this cast with a ClassCastException.
    return new KtxButtonLoadingWhiteBinding((ProgressBar) rootView);
  }
}
