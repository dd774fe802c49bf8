/*
 * Binds the activity_visitor layout, a LinearLayout root holding an included common title, a
 * ShapeLinearLayout, a RecyclerView inside a SmartRefreshLayout and a StateLayout, and three
 * ShapeTextViews. Inflation through either overload ends in bind, which can also take a root that
 * is already inflated. bind checks eight children by id in a fixed order and constructs the
 * binding only after all of them are found. After that, each public field is final and non-null,
 * and the root is reached through getRoot.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llChangeAccount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvTodayBrowse;

  @NonNull
  public final ShapeTextView tvTodayVisitor;

  @NonNull
  public final ShapeTextView tvTotalVisitor;

  private ActivityVisitorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull ShapeLinearLayout llChangeAccount, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvTodayBrowse, @NonNull ShapeTextView tvTodayVisitor,
      @NonNull ShapeTextView tvTotalVisitor) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llChangeAccount = llChangeAccount;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvTodayBrowse = tvTodayBrowse;
    this.tvTodayVisitor = tvTodayVisitor;
    this.tvTotalVisitor = tvTotalVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params match the container.
    // Attaching is done by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup that fails breaks out of this block with id still naming the view it tried. The
    // error after the block is built from that id, so when several views are missing, the earliest
    // in this order is reported.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is wrapped in LayoutCommonTitleBinding as soon as it is found, before the
      // other seven lookups run.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llChangeAccount;
      ShapeLinearLayout llChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAccount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTodayBrowse;
      ShapeTextView tvTodayBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBrowse == null) {
        break missingId;
      }

      id = R.id.tvTodayVisitor;
      ShapeTextView tvTodayVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayVisitor == null) {
        break missingId;
      }

      id = R.id.tvTotalVisitor;
      ShapeTextView tvTotalVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisitor == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root class throws ClassCastException here
      // after all lookups have passed.
      return new ActivityVisitorBinding((LinearLayout) rootView, binding_layoutTitle, llChangeAccount,
          recyclerView, smartRefresh, stateLayout, tvTodayBrowse, tvTodayVisitor, tvTotalVisitor);
    }
    // Arriving here after the last lookup means only tvTotalVisitor was missing, and the message
    // names it. A missing layoutTitle stops the search before any other view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
