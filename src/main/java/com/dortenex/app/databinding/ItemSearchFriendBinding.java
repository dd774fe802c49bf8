/*
 * Gives typed access to the item_search_friend layout: a ConstraintLayout root holding an avatar
 * and two ShapeTextViews for a name and a user ID. inflate creates the tree and delegates to bind.
 * bind finds the three children in a fixed order and constructs the binding only when all are
 * present; otherwise it throws, naming the first one missing.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * {@link ViewBinding} for {@code item_search_friend.xml}
 */
@SuppressWarnings("ALL")
public final class ItemSearchFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvUserId;

  private ItemSearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams during inflation; the add happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order of checks is ivAvatar, tvName, tvUserId. If only tvUserId is missing, the first two
    // lookups succeed and the error names tvUserId.
    missingId: {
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

      id = R.id.tvUserId;
      ShapeTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrongly typed
      // root still passes the lookups and then throws ClassCastException here.
      return new ItemSearchFriendBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvUserId);
    }
    // id holds the last ID assigned before the break, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
