/*
 * Wraps the activity_scan_new_friend layout in an object that holds its LinearLayout root, a
 * RoundImageView and four ShapeTextView fields. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and then defers to bind. bind resolves each ID in turn and
 * throws on the first one that is absent. Instances come only from bind, after every lookup has
 * succeeded.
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

public final class ActivityScanNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvAddFriend;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final ShapeTextView tvSource;

  /**
   * Four of the five parameters are ShapeTextView, so the compiler cannot catch a reordered
   * argument; the call in bind passes tvAddFriend, tvName, tvReport and tvSource in this same
   * order.
   */
  private ActivityScanNewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ShapeTextView tvAddFriend,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvReport,
      @NonNull ShapeTextView tvSource) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAddFriend = tvAddFriend;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value; if attachToParent is true, addView
    // appends it as the last child of parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_scan_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNewFriendBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // A view with this ID that is not a RoundImageView fails with ClassCastException here,
      // because the generic result is cast to the variable's type.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAddFriend;
      ShapeTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSource;
      ShapeTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root, so bind on another root type fails here even
      // when all five views exist.
      return new ActivityScanNewFriendBinding((LinearLayout) rootView, ivAvatar, tvAddFriend,
          tvName, tvReport, tvSource);
    }
    // The message carries the resource name, e.g. "com.dortenex.app:id/tvSource".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
