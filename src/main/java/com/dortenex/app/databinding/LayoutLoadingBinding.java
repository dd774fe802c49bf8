/*
 * Wraps layout_loading, whose only view is a LoadingView root, so bind needs no child lookups. It
 * exposes that one view both through getRoot and through the loading field.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortenex.app.R;
import com.dortenex.app.widget.LoadingView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loading;

  private LayoutLoadingBinding(@NonNull LoadingView rootView, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only contributes layout parameters; attaching with a null
    // parent would throw.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Unlike the ID-lookup bindings, this checks only for a null root; a root that is not a
    // LoadingView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loading and rootView end up referring to the same object.
    LoadingView loading = (LoadingView) rootView;

    return new LayoutLoadingBinding((LoadingView) rootView, loading);
  }
}
