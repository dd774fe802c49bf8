/*
 * Wraps layout_loading_comment, which consists only of a LoadingView root, so bind looks up no
 * children. The same view is returned by getRoot and held in the loading field.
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

public final class LayoutLoadingCommentBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loading;

  private LayoutLoadingCommentBinding(@NonNull LoadingView rootView, @NonNull LoadingView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachment happens in the addView call,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingCommentBinding bind(@NonNull View rootView) {
    // The only check is for a null root; a top view of another type throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the loading field, so both references point to one view.
    LoadingView loading = (LoadingView) rootView;

    return new LayoutLoadingCommentBinding((LoadingView) rootView, loading);
  }
}
