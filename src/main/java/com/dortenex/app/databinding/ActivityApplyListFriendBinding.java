/*
 * Wraps an inflated activity_apply_list_friend layout and keeps direct references to eleven of its
 * views plus the LinearLayout root, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind. bind finds every view by id once, in field order, and either
 * builds the holder or throws. The private constructor only stores what bind found, so every
 * public field is non-null whenever an instance exists. Instances share no state, and each call
 * produces a new holder for the view tree it was given.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeRelativeLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityApplyListFriendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeRelativeLayout rlMessage;

  @NonNull
  public final ShapeTextView tvAdd;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvSearchResult;

  private ActivityApplyListFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccount, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAdd, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llUser, @NonNull RecyclerView recyclerView,
      @NonNull ShapeRelativeLayout rlMessage, @NonNull ShapeTextView tvAdd,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvSearchResult) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivAvatar = ivAvatar;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llEmpty = llEmpty;
    this.llUser = llUser;
    this.recyclerView = recyclerView;
    this.rlMessage = rlMessage;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvSearchResult = tvSearchResult;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, which is valid because the
   * constructor accepts only a LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyListFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no container to
    // build layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyListFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately, because inflating with attach set to true returns the parent instead of the
    // new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_apply_list_friend, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment and works on the same root either way.
    return bind(root);
  }

  @NonNull
  public static ActivityApplyListFriendBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.etAccount;
      ShapeEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // For example, if etAccount and ivAvatar are found but ivSearch is not, id still holds
      // R.id.ivSearch when the block is left, and the remaining eight views are never searched.
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      ShapeRelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      ShapeTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      ShapeTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // All eleven lookups succeeded here. The cast throws ClassCastException if the layout root
      // is not a LinearLayout, and that case bypasses the missing-view message below.
      return new ActivityApplyListFriendBinding((LinearLayout) rootView, etAccount, ivAvatar,
          ivSearch, llAdd, llEmpty, llUser, recyclerView, rlMessage, tvAdd, tvName, tvSearchResult);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable string of
    // the form package:id/entry, such as one ending in id/tvSearchResult.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
