/*
 * Ties the add-friend layout to nine typed view fields plus the root. Both inflate overloads end
 * in bind, which is the only caller of the private constructor. bind fills the fields in
 * declaration order and gives up at the first missing view. The class holds no state but these
 * final references.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;

/**
 * Holds the views of activity_add_friend: the account search field, the found user card (llUser) and the empty view.
 */
public final class ActivityAddFriendBinding implements ViewBinding {
  /**
   * This field is private and exposed through getRoot. Callers reach the root through the
   * ViewBinding contract, typed as LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount, @NonNull ImageView ivAvatar, @NonNull ImageView ivSearch, @NonNull LinearLayout llAdd, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llUser, @NonNull RelativeLayout rlMessage, @NonNull TextView tvAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivAvatar = ivAvatar;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.llEmpty = llEmpty;
    this.llUser = llUser;
    this.rlMessage = rlMessage;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller must place getRoot() in a container
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching happens only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // The block can't finish normally because its last statement returns. Control reaches the code
    // after the closing brace only through a break, and id then names the view that was null.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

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

      id = R.id.rlMessage;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor takes the views in field order, with the cast root first. The cast throws
      // for a root that isn't a LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, etAccount, ivAvatar, ivSearch, llAdd, llEmpty, llUser, rlMessage, tvAdd, tvName);
    }
    // This runs only on failure. If etAccount and llEmpty were both missing, only etAccount would
    // be named, because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
