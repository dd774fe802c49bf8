/*
 * Binds the rc_page_group_add_member layout: it holds the LinearLayout root and four required
 * children, namely a contact list component, the rc_empty_tv ShapeTextView, a head component and a
 * search component. inflate produces the view and hands it to bind. bind checks each id in
 * declaration order and either returns a fully populated binding or throws for the first absent
 * view.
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

public final class RcPageGroupAddMemberBinding implements ViewBinding {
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

  private RcPageGroupAddMemberBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static RcPageGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; addView below attaches the view
    // when requested, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rc_page_group_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupAddMemberBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was not found. If rc_empty_tv and rc_search_component are both missing, the exception
    // reports rc_empty_tv, because it is checked earlier.
    missingId: {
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

      // The root must be a LinearLayout; otherwise this cast throws a ClassCastException even when
      // all children were found.
      return new RcPageGroupAddMemberBinding((LinearLayout) rootView, rcContactListComponent,
          rcEmptyTv, rcHeadComponent, rcSearchComponent);
    }
    // getResourceName turns the failing id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
