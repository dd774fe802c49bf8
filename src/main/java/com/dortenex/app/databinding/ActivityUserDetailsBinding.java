/*
 * Gives typed access to the views of the activity_user_details layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and bind can also be called directly on a
 * root that is already inflated. bind looks up each required child by id, wraps the included
 * header in its own binding, and only then calls the private constructor. An instance therefore
 * exists only when every view was found, and its public fields are final and non-null.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityUserDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included header layout rather than the raw view, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutOtherHeaderBinding headView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvType;

  private ActivityUserDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOtherHeaderBinding headView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivType, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateLayout stateLayout, @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivType = ivType;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater so it can build layout params for the root, while
    // attaching is left to the explicit addView below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup leaves this block with id still set to the id it tried, and the code after
    // the block turns that id into the error. Lookups run in a fixed order, so if headView and
    // tvType are both absent, headView is the one reported.
    missingId: {
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      LayoutOtherHeaderBinding binding_headView = LayoutOtherHeaderBinding.bind(headView);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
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

      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another class throws ClassCastException
      // here even when every child was found.
      return new ActivityUserDetailsBinding((RelativeLayout) rootView, binding_headView, ivBack,
          ivMore, ivType, llNoData, recyclerView, smartRefresh, stateLayout, tvType);
    }
    // If ivMore is absent, for example, id equals R.id.ivMore and getResourceName yields a
    // package:id/ivMore style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
