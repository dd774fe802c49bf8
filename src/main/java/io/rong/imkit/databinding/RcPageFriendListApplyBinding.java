/*
 * Inflates or wraps a LinearLayout-rooted page and exposes two descendants, a ListComponent and a
 * HeadComponent, as typed fields. bind looks up rc_list_component before tb_bar and builds the
 * binding only when both are present.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.usermanage.component.ListComponent;

public final class RcPageFriendListApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListComponent rcListComponent;

  /**
   * Found by the tb_bar id, not by its type, so whichever HeadComponent carries that id is the one
   * bound.
   */
  @NonNull
  public final HeadComponent tbBar;

  private RcPageFriendListApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ListComponent rcListComponent, @NonNull HeadComponent tbBar) {
    this.rootView = rootView;
    this.rcListComponent = rcListComponent;
    this.tbBar = tbBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageFriendListApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageFriendListApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params for the root; the flag is applied below.
    View root = inflater.inflate(R.layout.rc_page_friend_list_apply, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageFriendListApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.rc_list_component;
      ListComponent rcListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcListComponent == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      HeadComponent tbBar = ViewBindings.findChildViewById(rootView, id);
      if (tbBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new RcPageFriendListApplyBinding((LinearLayout) rootView, rcListComponent, tbBar);
    }
    // Because rc_list_component is checked first, a layout missing both views reports
    // rc_list_component, and tb_bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
