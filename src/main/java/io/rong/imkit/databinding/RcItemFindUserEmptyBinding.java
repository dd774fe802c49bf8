/*
 * Binds the one required tv_hint text view of the rc_item_find_user_empty layout, whose root is a
 * FrameLayout. The layout is either inflated here or an existing view is wrapped through bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemFindUserEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView tvHint;

  private RcItemFindUserEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFindUserEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFindUserEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.rc_item_find_user_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFindUserEmptyBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block. A missing tv_hint throws at once with
    // its resource name.
    int id = R.id.tv_hint;
    ShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
    if (tvHint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the lookup succeeds, so a root of another type throws
    // ClassCastException here.
    return new RcItemFindUserEmptyBinding((FrameLayout) rootView, tvHint);
  }
}
