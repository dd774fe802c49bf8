/*
 * Binds the item_circle_user layout, a FrameLayout root holding the required ivAnchor and ivAvatar
 * views. Both inflate overloads end in bind, which checks ivAnchor first, then ivAvatar, and
 * throws for the first one missing. The root itself is reachable only through getRoot.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;

public final class ItemCircleUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAnchor;

  @NonNull
  public final RoundImageView ivAvatar;

  private ItemCircleUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAnchor,
      @NonNull RoundImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Root layout params come from parent when one is given; the inflater never attaches, and
   * addView is called only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemCircleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAnchor;
      ImageView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of item_circle_user is not a
      // FrameLayout, even after both children were found.
      return new ItemCircleUserBinding((FrameLayout) rootView, ivAnchor, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
