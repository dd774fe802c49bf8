/*
 * Turns the item_wallet_detail layout into a typed holder: a LinearLayout root with a
 * RoundImageView, an ImageView, a date LinearLayout, five ShapeTextViews and a plain View beneath
 * it. inflate creates the tree and delegates to bind, which resolves each of the nine children by
 * ID in a fixed order. A hit on every ID yields the binding through the private constructor. The
 * first miss ends the search with a NullPointerException carrying that ID's resource name.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final ShapeTextView tvAmount;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTotalCoins;

  /**
   * Typed as a bare View, so widget methods need a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemWalletDetailBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivIcon,
      @NonNull ImageView ivReport, @NonNull LinearLayout llDate, @NonNull ShapeTextView tvAmount,
      @NonNull ShapeTextView tvDate, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTotalCoins, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivReport = ivReport;
    this.llDate = llDate;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTotalCoins = tvTotalCoins;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from XML are not applied and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false hands back the layout's own root instead of parent, so bind sees the
    // right view, and a non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_wallet_detail, parent, false);
    // parent is dereferenced on this path, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // Order matters for the error: if tvAmount and tvTotalCoins are both absent, tvAmount is
      // reported and later IDs are not checked.
      id = R.id.ivIcon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      ShapeTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvTotalCoins;
      ShapeTextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemWalletDetailBinding((LinearLayout) rootView, ivIcon, ivReport, llDate, tvAmount,
          tvDate, tvName, tvTime, tvTotalCoins, viewLine);
    }
    // The name has package:type/entry form, for instance ending in id/tvTotalCoins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
