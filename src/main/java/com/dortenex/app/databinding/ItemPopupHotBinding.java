/*
 * Binds the item_popup_hot layout, whose LinearLayout root holds ivAvatar, tvHot, tvName and
 * tvPosition. The inflate overloads inflate the layout and pass the result to bind, which finds
 * the four children in that order. Any missing id stops the lookups and throws with that id's
 * resource name, so a returned binding always has every field filled.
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

public final class ItemPopupHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvHot;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvPosition;

  /**
   * Private, so instances come only from bind, which calls it after all four lookups succeeded.
   */
  private ItemPopupHotBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull ShapeTextView tvHot, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvPosition) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvHot = tvHot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become LayoutParams, and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose: with attachToRoot true, inflate would return the parent, not
    // the item root that bind needs.
    View root = inflater.inflate(R.layout.item_popup_hot, parent, false);
    if (attachToParent) {
      // A null parent is not allowed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is set before its search, so a break leaves the missing one in id. Example: with
    // ivAvatar, tvHot and tvName found but tvPosition absent, id is R.id.tvPosition.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvHot;
      ShapeTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      ShapeTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // All four locals are non-null here; the cast fails if the root is not a LinearLayout.
      return new ItemPopupHotBinding((LinearLayout) rootView, ivAvatar, tvHot, tvName, tvPosition);
    }
    // Turns the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
