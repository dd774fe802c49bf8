/*
 * Binds the children of the item_circle_post_group_me layout to typed final fields. The fields
 * match the plain group item plus a tvTime text view. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up every required child and either returns a filled
 * binding or throws on the first missing id. The root LinearLayout is stored as rootView and again
 * as llRootGroup, and nothing is reassigned after construction.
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

public final class ItemCirclePostGroupMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatarGroup;

  @NonNull
  public final LinearLayout llRootGroup;

  @NonNull
  public final LinearLayout llTypeGroup;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ShapeTextView tvExpandGroup;

  @NonNull
  public final ShapeTextView tvGroupNumber;

  @NonNull
  public final ShapeTextView tvNameGroup;

  @NonNull
  public final ShapeTextView tvTime;

  private ItemCirclePostGroupMeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatarGroup, @NonNull LinearLayout llRootGroup,
      @NonNull LinearLayout llTypeGroup, @NonNull LinearLayout llUserInfo,
      @NonNull ShapeTextView tvExpandGroup, @NonNull ShapeTextView tvGroupNumber,
      @NonNull ShapeTextView tvNameGroup, @NonNull ShapeTextView tvTime) {
    this.rootView = rootView;
    this.ivAvatarGroup = ivAvatarGroup;
    this.llRootGroup = llRootGroup;
    this.llTypeGroup = llTypeGroup;
    this.llUserInfo = llUserInfo;
    this.tvExpandGroup = tvExpandGroup;
    this.tvGroupNumber = tvGroupNumber;
    this.tvNameGroup = tvNameGroup;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePostGroupMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePostGroupMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that attaching is done by the explicit addView
    // below. A parent is still given so its layout params apply, and attachToParent true needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.item_circle_post_group_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePostGroupMeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block carries the failing id to the
    // throw below. Order matters: if tvGroupNumber and tvTime are both absent, only tvGroupNumber
    // is reported.
    missingId: {
      id = R.id.ivAvatarGroup;
      RoundImageView ivAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarGroup == null) {
        break missingId;
      }

      // No lookup is needed because the root is the llRootGroup view; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llRootGroup = (LinearLayout) rootView;

      id = R.id.llTypeGroup;
      LinearLayout llTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (llTypeGroup == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tvExpandGroup;
      ShapeTextView tvExpandGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandGroup == null) {
        break missingId;
      }

      id = R.id.tvGroupNumber;
      ShapeTextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tvNameGroup;
      ShapeTextView tvNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGroup == null) {
        break missingId;
      }

      // tvTime is the one child this layout requires beyond the plain group item, and it is
      // checked last.
      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCirclePostGroupMeBinding((LinearLayout) rootView, ivAvatarGroup, llRootGroup,
          llTypeGroup, llUserInfo, tvExpandGroup, tvGroupNumber, tvNameGroup, tvTime);
    }
    // Only a break reaches here; the numeric id is turned into its resource name so the
    // NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
