/*
 * Binds the layout_other_header view tree to typed, final fields so callers reach each header view
 * without repeated id lookups. Both inflate overloads inflate that layout and hand its root to
 * bind, which finds each required child by id in a fixed order and only then calls the private
 * constructor. The root plays two roles: getRoot returns it, and it is also stored as llHeader. If
 * any required child is absent, no binding is built and a NullPointerException names the first
 * absent id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class LayoutOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAddFriends;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeLinearLayout llAddFriends;

  /**
   * Not found by id: bind stores the root itself here, so llHeader and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ShapeLinearLayout llInfo;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvInfo;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvNumber;

  private LayoutOtherHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAddFriends,
      @NonNull ImageView imageMessage, @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ShapeLinearLayout llAddFriends, @NonNull LinearLayout llHeader,
      @NonNull ShapeLinearLayout llInfo, @NonNull ShapeTextView tvDescribe,
      @NonNull ShapeTextView tvInfo, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvNumber) {
    this.rootView = rootView;
    this.imageAddFriends = imageAddFriends;
    this.imageMessage = imageMessage;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.llAddFriends = llAddFriends;
    this.llHeader = llHeader;
    this.llInfo = llInfo;
    this.tvDescribe = tvDescribe;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; attaching happens below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so an absent child still throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOtherHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup and breaks out on null, so id ends at the first
    // absent view in this order; if ivBg and tvName are both absent, the message names ivBg.
    missingId: {
      id = R.id.imageAddFriends;
      ImageView imageAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (imageAddFriends == null) {
        break missingId;
      }

      id = R.id.imageMessage;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llAddFriends;
      ShapeLinearLayout llAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (llAddFriends == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before llInfo and the later ids are checked.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.llInfo;
      ShapeLinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      ShapeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LayoutOtherHeaderBinding((LinearLayout) rootView, imageAddFriends, imageMessage,
          ivAvatar, ivBg, llAddFriends, llHeader, llInfo, tvDescribe, tvInfo, tvName, tvNumber);
    }
    // Reached only through a break. The message names the view in package:type/entry form, for
    // example "com.dortenex.app:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
