/*
 * Inflates or wraps the rc_page_group_member_selection layout and returns a binding for its
 * LinearLayout root, a ContactListComponent, a ShapeTextView, a HeadComponent and a
 * SearchComponent. Both inflate paths go through bind. bind checks the four ids in the order
 * contact list, empty text, head, search. Construction happens only after all four checks pass, so
 * every public field is non-null for the binding's whole life.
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

/**
 * Each public field is final and is set once by the private constructor through bind.
 */
public final class RcPageGroupMemberSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcContactListComponent;

  /**
   * Declared as ShapeTextView, so the view found at rc_empty_tv must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView rcEmptyTv;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageGroupMemberSelectionBinding(@NonNull LinearLayout rootView,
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
  public static RcPageGroupMemberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupMemberSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the explicit addView below is the only add
    // and a view is never added twice.
    View root = inflater.inflate(R.layout.rc_page_group_member_selection, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupMemberSelectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_contact_list_component;
      // Only views below rootView are searched, and the first child subtree that contains the id
      // wins if the id appears more than once.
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

      // Because lookups stop at the first failure, a missing rc_search_component is reported only
      // when the three earlier ids all resolved.
      id = R.id.rc_search_component;
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      return new RcPageGroupMemberSelectionBinding((LinearLayout) rootView, rcContactListComponent,
          rcEmptyTv, rcHeadComponent, rcSearchComponent);
    }
    // Turns the failed id into its resource name for the NullPointerException message, for example
    // a name ending in id/rc_empty_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
