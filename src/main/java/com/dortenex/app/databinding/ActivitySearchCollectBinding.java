/*
 * Binds the activity_search_collect layout, under a LinearLayout root, to fields for an account
 * edit field, a search icon, a RecyclerView, a SmartRefreshLayout, a StateLayout and a cancel text
 * view. The two inflate methods produce the view tree and pass it to bind. bind looks up the six
 * views by ID in declaration order and constructs the binding only when all of them are found. A
 * missing view ends bind with a NullPointerException naming that ID, so a layout without one of
 * these views fails at bind time rather than on later field access.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivitySearchCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  private ActivitySearchCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccount, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateLayout stateLayout, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvCancel = tvCancel;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the new root, not the parent; the parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_search_collect, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCollectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.etAccount;
      ShapeEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup searches the tree below rootView, so this view is found whether or not it is a
      // direct child of the root.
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

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All six views are non-null at this point, which meets the constructor's @NonNull contract;
      // the cast assumes the layout root is a LinearLayout.
      return new ActivitySearchCollectBinding((LinearLayout) rootView, etAccount, ivSearch,
          recyclerView, smartRefresh, stateLayout, tvCancel);
    }
    // This runs only after a break. For example, a missing StateLayout yields
    // "com.dortenex.app:id/stateLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
