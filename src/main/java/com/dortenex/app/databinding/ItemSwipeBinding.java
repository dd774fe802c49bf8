/*
 * Binds the item_swipe layout, a ConstraintLayout root holding an ImageView and a title
 * ShapeTextView. inflate creates the views from the layout resource and hands the root to bind.
 * bind looks up ivVip and then tvTitle, and throws, naming the first missing ID, before any
 * binding is built.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * {@link ViewBinding} for {@code item_swipe.xml}
 */
@SuppressWarnings("ALL")
public final class ItemSwipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemSwipeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach kept false, parent only provides LayoutParams; when attachToParent is true, the
    // root is added in the next step, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwipeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // ivVip is checked before tvTitle, so if both are missing, only ivVip appears in the error.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives no nulls. The ConstraintLayout cast
      // throws ClassCastException if the root has another type.
      return new ItemSwipeBinding((ConstraintLayout) rootView, ivVip, tvTitle);
    }
    // id still holds the ID whose lookup returned null when the block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
