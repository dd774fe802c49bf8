/*
 * Wraps the activity_switch_account layout: a title built as a nested LayoutCommonTitleBinding and
 * a SwipeRecyclerView. inflate builds the tree and hands the root to bind. bind checks both ids in
 * turn and constructs the binding only if both are present, otherwise it throws naming the first
 * missing id.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  private ActivitySwitchAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      // The title is an included layout, so it is found as a plain View and wrapped next. Its own
      // bind runs before the recycler view lookup.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.recyclerView;
      // The view with this id must be a SwipeRecyclerView. Another class fails with
      // ClassCastException on assignment, not the missing-view error.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after both lookups succeed, so a root of another class
      // fails here.
      return new ActivitySwitchAccountBinding((LinearLayout) rootView, binding_layoutTitle,
          recyclerView);
    }
    // id still holds whichever lookup returned null, either layoutTitle or recyclerView, and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
