/*
 * Binds the item_visitor layout to final fields: a LinearLayout root containing three
 * RoundImageViews, a date LinearLayout, a RelativeLayout, three ShapeTextViews and a plain View.
 * The inflate overloads produce the tree and pass it to bind, which resolves the nine children one
 * by one by ID. The first lookup that fails stops the chain and becomes a NullPointerException
 * naming that view's resource. Otherwise the private constructor stores every reference.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivAvatar1;

  @NonNull
  public final RoundImageView ivAvatar2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvTime;

  /**
   * Held only as View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemVisitorBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull RoundImageView ivAvatar1, @NonNull RoundImageView ivAvatar2,
      @NonNull LinearLayout llDate, @NonNull RelativeLayout rlAvatar,
      @NonNull ShapeTextView tvDate, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.llDate = llDate;
    this.rlAvatar = rlAvatar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root instead of parent, which is what bind must receive,
    // and attaching, if asked, follows by hand.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    // A true flag requires a non-null parent, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // Children are checked in constructor order: with ivAvatar1 and viewLine both missing, the
      // error names ivAvatar1 and the rest are never looked up.
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      RoundImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a LinearLayout.
      return new ItemVisitorBinding((LinearLayout) rootView, ivAvatar, ivAvatar1, ivAvatar2, llDate,
          rlAvatar, tvDate, tvName, tvTime, viewLine);
    }
    // getResourceName returns package:type/entry, so the message ends with something like
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
