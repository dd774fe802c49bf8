/*
 * Inflates or wraps the rc_page_group_manager_list layout and returns a binding whose LinearLayout
 * root, ContactListComponent, HeadComponent and one SettingItemView are checked to be present
 * before the object exists. Both inflate overloads finish in bind, so both paths share its checks.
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
import io.rong.imkit.widget.SettingItemView;

/**
 * Instances come only from bind, so none of the three view fields can be null.
 */
public final class RcPageGroupManagerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListComponent rcGroupListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SettingItemView sivGroupAddManager;

  private RcPageGroupManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListComponent rcGroupListComponent,
      @NonNull HeadComponent rcHeadComponent, @NonNull SettingItemView sivGroupAddManager) {
    this.rootView = rootView;
    this.rcGroupListComponent = rcGroupListComponent;
    this.rcHeadComponent = rcHeadComponent;
    this.sivGroupAddManager = sivGroupAddManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupManagerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true, so adding it happens
    // exactly once, in the branch below.
    View root = inflater.inflate(R.layout.rc_page_group_manager_list, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupManagerListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_group_list_component;
      // The search skips rootView itself, so giving the root this id would not satisfy the check.
      ContactListComponent rcGroupListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupListComponent == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.siv_group_add_manager;
      SettingItemView sivGroupAddManager = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAddManager == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views of the declared
      // types.
      return new RcPageGroupManagerListBinding((LinearLayout) rootView, rcGroupListComponent,
          rcHeadComponent, sivGroupAddManager);
    }
    // For example, if siv_group_add_manager is absent, id holds that id here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
