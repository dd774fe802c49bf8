/*
 * Binds the rc_page_friend_select layout to four required children of its LinearLayout root:
 * contact list, head and search components, plus the tv_empty_contacts ShapeTextView. The inflate
 * overloads inflate the layout and pass it to bind; callers that already hold the view can call
 * bind directly. bind checks the children one after another and throws at the first absent one, so
 * every field of a built binding is non-null.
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

public final class RcPageFriendSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcContactListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  @NonNull
  public final ShapeTextView tvEmptyContacts;

  private RcPageFriendSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListComponent rcContactListComponent,
      @NonNull HeadComponent rcHeadComponent, @NonNull SearchComponent rcSearchComponent,
      @NonNull ShapeTextView tvEmptyContacts) {
    this.rootView = rootView;
    this.rcContactListComponent = rcContactListComponent;
    this.rcHeadComponent = rcHeadComponent;
    this.rcSearchComponent = rcSearchComponent;
    this.tvEmptyContacts = tvEmptyContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageFriendSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageFriendSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching happens separately below.
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.rc_page_friend_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageFriendSelectBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findChildViewById looks only among rootView's descendants and returns null when nothing
    // matches, and each null ends the block. With only tv_empty_contacts absent, the first three
    // lookups succeed, id becomes tv_empty_contacts, and that name is reported.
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

      id = R.id.tv_empty_contacts;
      ShapeTextView tvEmptyContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContacts == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new RcPageFriendSelectBinding((LinearLayout) rootView, rcContactListComponent,
          rcHeadComponent, rcSearchComponent, tvEmptyContacts);
    }
    // Turns the numeric id into its package-qualified resource name, so the message shows a
    // readable id such as one ending in id/tv_empty_contacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
