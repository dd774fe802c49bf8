/*
 * Inflates or wraps the rc_page_group_member_list layout and returns a binding with its
 * LinearLayout root plus a HeadComponent, a ContactListComponent and a SearchComponent. Either
 * inflate overload calls bind, which resolves each id below the root in a fixed order. bind
 * returns the binding only when all three are found, and otherwise throws with the first missing
 * id's name.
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
import io.rong.imkit.usermanage.component.ContactListComponent;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.usermanage.component.SearchComponent;

/**
 * Holds references only; the views belong to the inflated hierarchy, and dropping the binding does
 * not remove them.
 */
public final class RcPageGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ContactListComponent rcMemberListComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageGroupMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull HeadComponent rcHeadComponent,
      @NonNull ContactListComponent rcMemberListComponent,
      @NonNull SearchComponent rcSearchComponent) {
    this.rootView = rootView;
    this.rcHeadComponent = rcHeadComponent;
    this.rcMemberListComponent = rcMemberListComponent;
    this.rcSearchComponent = rcSearchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's LayoutParams here; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.rc_page_group_member_list, parent, false);
    // Requires a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupMemberListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_head_component;
      // Returns null for every id when rootView has no children to search, so an empty or
      // non-group root fails on rc_head_component first.
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rc_member_list_component;
      ContactListComponent rcMemberListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcMemberListComponent == null) {
        break missingId;
      }

      id = R.id.rc_search_component;
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      // Reached only after all three lookups found views of the expected classes.
      return new RcPageGroupMemberListBinding((LinearLayout) rootView, rcHeadComponent,
          rcMemberListComponent, rcSearchComponent);
    }
    // id is the one that failed, because each lookup assigns it before searching; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
