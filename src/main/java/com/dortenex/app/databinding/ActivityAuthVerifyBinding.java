/*
 * Binds an activity_auth_verify layout: a LinearLayout root, three shaped views, and an included
 * title layout wrapped in its own LayoutCommonTitleBinding. inflate creates the tree and hands its
 * root to bind. bind resolves each view by id in field order and builds the holder only when all
 * four are present. If a view is missing, binding stops and an exception names that id.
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
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityAuthVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a raw view, so the title layout's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llPhone;

  @NonNull
  public final ShapeTextView tvPassword;

  @NonNull
  public final ShapeTextView tvPhone;

  private ActivityAuthVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeLinearLayout llPhone,
      @NonNull ShapeTextView tvPassword, @NonNull ShapeTextView tvPhone) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llPhone = llPhone;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given, so that the new root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_auth_verify, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthVerifyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is wrapped as soon as it is found, before the other lookups. An exception from
      // LayoutCommonTitleBinding.bind leaves this method directly rather than through the
      // missing-id path, and llPhone, tvPassword and tvPhone are then never checked.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llPhone;
      ShapeLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      ShapeTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAuthVerifyBinding((LinearLayout) rootView, binding_layoutTitle, llPhone,
          tvPassword, tvPhone);
    }
    // id holds the first id not found, so a missing tvPassword is reported even if tvPhone is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
