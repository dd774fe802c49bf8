/*
 * Binds the rc_page_group_follows layout: it exposes the LinearLayout root and four required
 * children, namely the rc_empty_tv ShapeTextView, a ContactListComponent stored under the id
 * rc_group_list_component, a head component and the siv_group_add_member SettingItemView. The
 * inflate overloads inflate the layout and hand it to bind. bind verifies each child in turn and
 * returns a binding only when all four are present, so the final fields are never null.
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
import io.rong.imkit.widget.SettingItemView;

public final class RcPageGroupFollowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcEmptyTv;

  @NonNull
  public final ContactListComponent rcGroupListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SettingItemView sivGroupAddMember;

  private RcPageGroupFollowsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcEmptyTv, @NonNull ContactListComponent rcGroupListComponent,
      @NonNull HeadComponent rcHeadComponent, @NonNull SettingItemView sivGroupAddMember) {
    this.rootView = rootView;
    this.rcEmptyTv = rcEmptyTv;
    this.rcGroupListComponent = rcGroupListComponent;
    this.rcHeadComponent = rcHeadComponent;
    this.sivGroupAddMember = sivGroupAddMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at inflation, and attaching is done separately when
    // attachToParent is true. A null parent with attachToParent true causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.rc_page_group_follows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupFollowsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The first failing lookup breaks out with id still set to that view. If only
    // siv_group_add_member is absent, the other three succeed and the message names
    // siv_group_add_member.
    missingId: {
      id = R.id.rc_empty_tv;
      ShapeTextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      id = R.id.rc_group_list_component;
      // The field type here is ContactListComponent, so the view under rc_group_list_component
      // must be of that type for the assignment to succeed.
      ContactListComponent rcGroupListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupListComponent == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.siv_group_add_member;
      SettingItemView sivGroupAddMember = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAddMember == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new RcPageGroupFollowsBinding((LinearLayout) rootView, rcEmptyTv, rcGroupListComponent,
          rcHeadComponent, sivGroupAddMember);
    }
    // The failing id is turned into its full resource name to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
