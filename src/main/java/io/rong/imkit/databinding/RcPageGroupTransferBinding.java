/*
 * Binds the group transfer page layout: a header, a search component and a contact list, reachable
 * through final fields once bound. Both inflate methods load the layout and delegate to bind. bind
 * checks the three children by id in turn and builds the binding only when all are found;
 * otherwise it throws with the missing resource name.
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

public final class RcPageGroupTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcContactListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageGroupTransferBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListComponent rcContactListComponent,
      @NonNull HeadComponent rcHeadComponent, @NonNull SearchComponent rcSearchComponent) {
    this.rootView = rootView;
    this.rcContactListComponent = rcContactListComponent;
    this.rcHeadComponent = rcHeadComponent;
    this.rcSearchComponent = rcSearchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root here. Attachment happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_page_group_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if this child and any later one are both absent, the message names
      // rc_contact_list_component.
      id = R.id.rc_contact_list_component;
      ContactListComponent rcContactListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcContactListComponent == null) {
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

      // The layout's root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RcPageGroupTransferBinding((LinearLayout) rootView, rcContactListComponent,
          rcHeadComponent, rcSearchComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is built with a missing child, so every field of a returned
    // instance refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
