/*
 * Wraps a layout whose root is a LoadingView and exposes it both through getRoot and as the
 * loading field, which refer to the same object. bind checks for null and casts; it looks up no
 * children.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.LoadingView;

public final class KtxCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loading;

  private KtxCommonLoadingBinding(@NonNull LoadingView rootView, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxCommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxCommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets layout params; attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout._ktx_common_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxCommonLoadingBinding bind(@NonNull View rootView) {
    // Null is rejected here, before the cast, and the message gives the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loading is the root itself, not a child; the cast throws a ClassCastException for any view
    // that is not a LoadingView.
    LoadingView loading = (LoadingView) rootView;

    return new KtxCommonLoadingBinding((LoadingView) rootView, loading);
  }
}
