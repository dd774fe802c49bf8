/*
 * Binds the item_withdraw_detail layout to final typed fields: a LinearLayout root with a
 * RoundImageView, a ShapeLinearLayout and four ShapeTextViews. The inflate overloads build the
 * view tree and pass it to bind. bind resolves the six children by ID in order and either builds
 * the binding or throws, naming the first missing one.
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
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemWithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivProgress;

  @NonNull
  public final ShapeLinearLayout llWrong;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNormal;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemWithdrawDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivProgress, @NonNull ShapeLinearLayout llWrong,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvNormal,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llWrong = llWrong;
    this.tvContent = tvContent;
    this.tvNormal = tvNormal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind gets the correct view
    // even when attaching.
    View root = inflater.inflate(R.layout.item_withdraw_detail, parent, false);
    // A true flag needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // If both llWrong and tvTime are missing, llWrong is reported, since lookups stop at the
      // first miss.
      id = R.id.ivProgress;
      RoundImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llWrong;
      ShapeLinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      ShapeTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new ItemWithdrawDetailBinding((LinearLayout) rootView, ivProgress, llWrong, tvContent,
          tvNormal, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example ending in id/tvNormal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
