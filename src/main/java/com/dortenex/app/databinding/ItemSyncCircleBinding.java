/*
 * Wraps the item_sync_circle layout, whose root view is itself the ShapeTextView, so one object is
 * exposed as both getRoot() and tvContent. Each inflate overload builds the view and then hands it
 * to bind.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemSyncCircleBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private ItemSyncCircleBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sync_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncCircleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view is a ShapeTextView, and no child lookup
    // is needed because the root is the content view.
    ShapeTextView tvContent = (ShapeTextView) rootView;

    return new ItemSyncCircleBinding((ShapeTextView) rootView, tvContent);
  }
}
