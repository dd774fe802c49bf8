/*
 * Binds the rc_page_friend_search layout, exposing its LinearLayout root and three required
 * children (head, list and search components) as final typed fields. Each inflate overload
 * inflates the layout and passes its root to bind. bind finds each child by id and builds the
 * binding only when all three exist; otherwise it throws.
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
import io.rong.imkit.usermanage.component.SearchComponent;

public final class RcPageFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ListComponent rcListComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageFriendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull HeadComponent rcHeadComponent, @NonNull ListComponent rcListComponent,
      @NonNull SearchComponent rcSearchComponent) {
    this.rootView = rootView;
    this.rcHeadComponent = rcHeadComponent;
    this.rcListComponent = rcListComponent;
    this.rcSearchComponent = rcSearchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added in the next step only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_page_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageFriendSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order of checks decides which id the error reports: if the list and search components
    // are both absent, the search lookup never runs, and the message names rc_list_component.
    missingId: {
      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rc_list_component;
      ListComponent rcListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcListComponent == null) {
        break missingId;
      }

      id = R.id.rc_search_component;
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException instead of
      // the missing-view error.
      return new RcPageFriendSearchBinding((LinearLayout) rootView, rcHeadComponent,
          rcListComponent, rcSearchComponent);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
