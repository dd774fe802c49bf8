/*
 * Collects the refresh layout, the contact RecyclerView, the SideBar and the overlay text of the
 * rc_contact_list_component layout into one binding rooted at a FrameLayout. inflate builds the
 * view tree, and bind resolves all four children by id in field order. A binding is returned only
 * when each child is present; otherwise a NullPointerException names the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.SideBar;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcContactListComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final io.rong.imkit.widget.SideBar sideBarContact;

  @NonNull
  public final ShapeTextView tvGroupOverlay;

  private RcContactListComponentBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull RecyclerView rvContactList,
      @NonNull io.rong.imkit.widget.SideBar sideBarContact,
      @NonNull ShapeTextView tvGroupOverlay) {
    this.rootView = rootView;
    this.rcRefresh = rcRefresh;
    this.rvContactList = rvContactList;
    this.sideBarContact = sideBarContact;
    this.tvGroupOverlay = tvGroupOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcContactListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcContactListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for its layout params but is not attached. addView
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_contact_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcContactListComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id pointing at the absent
    // view. For example, a layout that has rc_refresh and rv_contact_list but lacks
    // side_bar_contact reports side_bar_contact.
    missingId: {
      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.side_bar_contact;
      io.rong.imkit.widget.SideBar sideBarContact = ViewBindings.findChildViewById(rootView, id);
      if (sideBarContact == null) {
        break missingId;
      }

      id = R.id.tv_group_overlay;
      ShapeTextView tvGroupOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupOverlay == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new RcContactListComponentBinding((FrameLayout) rootView, rcRefresh, rvContactList,
          sideBarContact, tvGroupOverlay);
    }
    // Reached only through a break; the resource name gives a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
