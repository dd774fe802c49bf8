/*
 * Binds the rc_page_friend_list layout: callers get its root LinearLayout and three required child
 * components (contact list, head and search) as typed final fields. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each child
 * by id, then either builds the binding or throws, so a returned binding never holds a null field.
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

public final class RcPageFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcContactListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageFriendListBinding(@NonNull LinearLayout rootView,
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
  public static RcPageFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use the parent's layout params, and the
    // view is then added here only when asked. If attachToParent is true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rc_page_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageFriendListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findChildViewById searches only below rootView, and the lookups stop at the first miss. If
    // both the head and the search component are absent, id is left as rc_head_component, and that
    // is the name the exception reports.
    missingId: {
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

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new RcPageFriendListBinding((LinearLayout) rootView, rcContactListComponent,
          rcHeadComponent, rcSearchComponent);
    }
    // getResourceName gives the package-qualified name, such as a string ending in
    // id/rc_search_component, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
