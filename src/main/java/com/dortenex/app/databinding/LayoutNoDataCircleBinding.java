/*
 * Wraps the layout_no_data_circle resource, a LinearLayout root whose children get no fields. Both
 * inflate overloads build the hierarchy and pass its root to bind, which checks for null and casts
 * the root before the private constructor stores it for getRoot().
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortenex.app.R;

public final class LayoutNoDataCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoDataCircleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataCircleBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNoDataCircleBinding((LinearLayout) rootView);
  }
}
