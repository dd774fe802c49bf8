/*
 * Binds the layout of the page for removing group members, exposing its header, search component,
 * contact list and empty-state text as typed fields. Inflation and binding share one path: each
 * inflate variant loads the layout and calls bind. bind resolves all four children by id before
 * the private constructor stores them. A missing child stops binding with an exception naming its
 * resource, so a binding object exists only when every view is present.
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

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.ContactListComponent;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.usermanage.component.SearchComponent;

public final class RcPageGroupRemoveMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcContactListComponent;

  @NonNull
  public final ShapeTextView rcEmptyTv;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageGroupRemoveMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListComponent rcContactListComponent, @NonNull ShapeTextView rcEmptyTv,
      @NonNull HeadComponent rcHeadComponent, @NonNull SearchComponent rcSearchComponent) {
    this.rootView = rootView;
    this.rcContactListComponent = rcContactListComponent;
    this.rcEmptyTv = rcEmptyTv;
    this.rcHeadComponent = rcHeadComponent;
    this.rcSearchComponent = rcSearchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static RcPageGroupRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachment off lets the inflater give the root LayoutParams for that
    // container, while the add happens in the branch below. If attachToParent is true and the
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.rc_page_group_remove_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupRemoveMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order. With rc_empty_tv and rc_search_component both gone,
      // only rc_empty_tv is reported.
      id = R.id.rc_contact_list_component;
      ContactListComponent rcContactListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcContactListComponent == null) {
        break missingId;
      }

      id = R.id.rc_empty_tv;
      ShapeTextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rc_search_component;
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after
      // every child was found.
      return new RcPageGroupRemoveMemberBinding((LinearLayout) rootView, rcContactListComponent,
          rcEmptyTv, rcHeadComponent, rcSearchComponent);
    }
    // Converts the id that ended the block into its package-qualified resource name, used only to
    // build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
