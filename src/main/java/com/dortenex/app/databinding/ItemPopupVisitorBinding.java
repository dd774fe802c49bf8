/*
 * Wraps the item_popup_visitor layout so callers get typed references to its root and to its
 * divider, avatar and name views. inflate builds the view tree from the layout resource and passes
 * it to bind, which collects the children and hands them to the private constructor. bind can also
 * be called on its own for a tree that was inflated elsewhere. clRoot and the private rootView are
 * the same LinearLayout, taken from the root by cast rather than by lookup.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * {@link ViewBinding} for {@code item_popup_visitor.xml}
 */
@SuppressWarnings("ALL")
public final class ItemPopupVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvName;

  private ItemPopupVisitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull View divider, @NonNull RoundImageView ivAvatar, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the parent's LayoutParams apply to the root.
    // The add is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_popup_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupVisitorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root carries the clRoot role itself, so it is cast instead of searched for. A root
      // that is not a LinearLayout throws ClassCastException here, before any child is checked.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPopupVisitorBinding((LinearLayout) rootView, clRoot, divider, ivAvatar,
          tvName);
    }
    // Reached only through a break, so id still holds the ID that failed; getResourceName turns it
    // into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
