/*
 * Binds the list component layout, a SmartRefreshLayout root wrapping a RecyclerView. inflate
 * builds the tree, and bind looks up the RecyclerView by id while reusing the root as rcRefresh.
 * The only failures are a missing rc_list or a root of the wrong type.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcListComponentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcList;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcListComponentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rcList, @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcList = rcList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached through addView only on request, so bind always receives the
    // refresh layout root.
    View root = inflater.inflate(R.layout.rc_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcListComponentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      // Cast after rc_list is found; a root of another type throws ClassCastException.
      SmartRefreshLayout rcRefresh = (SmartRefreshLayout) rootView;

      return new RcListComponentBinding((SmartRefreshLayout) rootView, rcList, rcRefresh);
    }
    // Only the rc_list lookup can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
