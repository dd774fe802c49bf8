/*
 * Inflates or wraps the rc_page_group_management layout and returns one object that holds its
 * LinearLayout root, a HeadComponent and seven SettingItemView rows as final public fields. Both
 * inflate overloads lead into bind. bind looks up every view by id in a fixed order and either
 * builds the binding or throws on the first id it cannot find. A caller that holds an instance can
 * therefore use each field without a null check.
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
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.widget.SettingItemView;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned once there.
 */
public final class RcPageGroupManagementBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SettingItemView sivGroupAddMemberPermission;

  @NonNull
  public final SettingItemView sivGroupAdmin;

  @NonNull
  public final SettingItemView sivGroupEditInfoPermission;

  @NonNull
  public final SettingItemView sivGroupEditMemberInfoPermission;

  @NonNull
  public final SettingItemView sivGroupInvitationConfirmation;

  @NonNull
  public final SettingItemView sivGroupRemoveMemberPermission;

  @NonNull
  public final SettingItemView sivGroupTransfer;

  /**
   * Only stores references; every null and type check has already passed in bind before this runs.
   */
  private RcPageGroupManagementBinding(@NonNull LinearLayout rootView,
      @NonNull HeadComponent rcHeadComponent, @NonNull SettingItemView sivGroupAddMemberPermission,
      @NonNull SettingItemView sivGroupAdmin, @NonNull SettingItemView sivGroupEditInfoPermission,
      @NonNull SettingItemView sivGroupEditMemberInfoPermission,
      @NonNull SettingItemView sivGroupInvitationConfirmation,
      @NonNull SettingItemView sivGroupRemoveMemberPermission,
      @NonNull SettingItemView sivGroupTransfer) {
    this.rootView = rootView;
    this.rcHeadComponent = rcHeadComponent;
    this.sivGroupAddMemberPermission = sivGroupAddMemberPermission;
    this.sivGroupAdmin = sivGroupAdmin;
    this.sivGroupEditInfoPermission = sivGroupEditInfoPermission;
    this.sivGroupEditMemberInfoPermission = sivGroupEditMemberInfoPermission;
    this.sivGroupInvitationConfirmation = sivGroupInvitationConfirmation;
    this.sivGroupRemoveMemberPermission = sivGroupRemoveMemberPermission;
    this.sivGroupTransfer = sivGroupTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create LayoutParams that
    // match the parent's type, while the real add is left to the step below.
    View root = inflater.inflate(R.layout.rc_page_group_management, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere. rootView must be a LinearLayout, or the cast
   * in the return throws ClassCastException.
   */
  @NonNull
  public static RcPageGroupManagementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; only when all eight succeed
    // does control reach the return inside it.
    missingId: {
      id = R.id.rc_head_component;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and it returns null at once when rootView is not a ViewGroup. A view with
      // this id but another class throws ClassCastException on assignment instead of reaching the
      // null check.
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.siv_group_add_member_permission;
      SettingItemView sivGroupAddMemberPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAddMemberPermission == null) {
        break missingId;
      }

      // Lookup order decides the error message: if both siv_group_admin and siv_group_transfer
      // were absent, only siv_group_admin would be named, because the first failure ends the
      // block.
      id = R.id.siv_group_admin;
      SettingItemView sivGroupAdmin = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAdmin == null) {
        break missingId;
      }

      id = R.id.siv_group_edit_info_permission;
      SettingItemView sivGroupEditInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupEditInfoPermission == null) {
        break missingId;
      }

      id = R.id.siv_group_edit_member_info_permission;
      SettingItemView sivGroupEditMemberInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupEditMemberInfoPermission == null) {
        break missingId;
      }

      id = R.id.siv_group_invitation_confirmation;
      SettingItemView sivGroupInvitationConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupInvitationConfirmation == null) {
        break missingId;
      }

      id = R.id.siv_group_remove_member_permission;
      SettingItemView sivGroupRemoveMemberPermission = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupRemoveMemberPermission == null) {
        break missingId;
      }

      id = R.id.siv_group_transfer;
      SettingItemView sivGroupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupTransfer == null) {
        break missingId;
      }

      return new RcPageGroupManagementBinding((LinearLayout) rootView, rcHeadComponent,
          sivGroupAddMemberPermission, sivGroupAdmin, sivGroupEditInfoPermission,
          sivGroupEditMemberInfoPermission, sivGroupInvitationConfirmation,
          sivGroupRemoveMemberPermission, sivGroupTransfer);
    }
    // id still holds the id that failed, and getResourceName turns it into its full
    // package:type/entry name, for example one ending in id/siv_group_admin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
