/*
 * Holds the views of the rc_activity_forward_select layout. inflate creates the tree and passes it
 * to bind. bind fetches two ShapeTextView buttons, a ListView and a RongSwipeRefreshLayout from
 * under the root, and the constructor stores them in final fields. A binding exists only if all
 * four views are found. Otherwise bind throws an exception naming the first missing one.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.RongSwipeRefreshLayout;

public final class RcActivityForwardSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcBtnCancel;

  @NonNull
  public final ShapeTextView rcBtnOk;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final RongSwipeRefreshLayout rcRefresh;

  private RcActivityForwardSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcBtnCancel, @NonNull ShapeTextView rcBtnOk, @NonNull ListView rcList,
      @NonNull RongSwipeRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcList = rcList;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivityForwardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivityForwardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_activity_forward_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivityForwardSelectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The order is cancel, ok, list, refresh, and the first failure ends the block. If rc_list and
    // rc_refresh are both absent, id still holds R.id.rc_list at the break, so only that name
    // appears in the message.
    missingId: {
      id = R.id.rc_btn_cancel;
      ShapeTextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      ShapeTextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      RongSwipeRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have passed.
      return new RcActivityForwardSelectBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcList, rcRefresh);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
