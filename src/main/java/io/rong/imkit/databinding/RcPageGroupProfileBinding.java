/*
 * Binds the group profile page layout to typed fields, so callers can reach each child view
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which finds
 * the fourteen required children, throws as soon as one is absent, and otherwise hands them to the
 * private constructor. The resulting object keeps fixed references to the root and those children
 * for as long as it lives.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.widget.SettingItemView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private and bind is its only caller, so every instance comes from bind.
 */
public final class RcPageGroupProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once construction ends, because bind builds an
   * instance only after every lookup has returned a view.
   */
  @NonNull
  public final Button btnDissolveGroup;

  @NonNull
  public final LinearLayout llGroupMembers;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final SettingItemView sivConversationSetTop;

  @NonNull
  public final SettingItemView sivGroupAnnouncement;

  @NonNull
  public final SettingItemView sivGroupAvatar;

  @NonNull
  public final SettingItemView sivGroupFollows;

  @NonNull
  public final SettingItemView sivGroupManage;

  @NonNull
  public final SettingItemView sivGroupName;

  @NonNull
  public final SettingItemView sivGroupRemark;

  @NonNull
  public final SettingItemView sivMessageDisturb;

  @NonNull
  public final SettingItemView sivMyNickname;

  @NonNull
  public final ShapeTextView tvGroupMembersLabel;

  /**
   * Only stores references. All checking happens in bind before this runs.
   */
  private RcPageGroupProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDissolveGroup, @NonNull LinearLayout llGroupMembers,
      @NonNull HeadComponent rcHeadComponent, @NonNull RecyclerView rvGroupMembers,
      @NonNull SettingItemView sivConversationSetTop,
      @NonNull SettingItemView sivGroupAnnouncement, @NonNull SettingItemView sivGroupAvatar,
      @NonNull SettingItemView sivGroupFollows, @NonNull SettingItemView sivGroupManage,
      @NonNull SettingItemView sivGroupName, @NonNull SettingItemView sivGroupRemark,
      @NonNull SettingItemView sivMessageDisturb, @NonNull SettingItemView sivMyNickname,
      @NonNull ShapeTextView tvGroupMembersLabel) {
    this.rootView = rootView;
    this.btnDissolveGroup = btnDissolveGroup;
    this.llGroupMembers = llGroupMembers;
    this.rcHeadComponent = rcHeadComponent;
    this.rvGroupMembers = rvGroupMembers;
    this.sivConversationSetTop = sivConversationSetTop;
    this.sivGroupAnnouncement = sivGroupAnnouncement;
    this.sivGroupAvatar = sivGroupAvatar;
    this.sivGroupFollows = sivGroupFollows;
    this.sivGroupManage = sivGroupManage;
    this.sivGroupName = sivGroupName;
    this.sivGroupRemark = sivGroupRemark;
    this.sivMessageDisturb = sivMessageDisturb;
    this.sivMyNickname = sivMyNickname;
    this.tvGroupMembersLabel = tvGroupMembersLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can build LayoutParams that suit
    // that container. Adding the root is left to the branch below.
    View root = inflater.inflate(R.layout.rc_page_group_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static RcPageGroupProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, so only the first missing one is
      // reported. With both siv_group_name and tv_group_members_label absent, the message names
      // siv_group_name.
      id = R.id.btn_dissolve_group;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      Button btnDissolveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnDissolveGroup == null) {
        break missingId;
      }

      id = R.id.ll_group_members;
      LinearLayout llGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMembers == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rv_group_members;
      RecyclerView rvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.siv_conversation_set_top;
      SettingItemView sivConversationSetTop = ViewBindings.findChildViewById(rootView, id);
      if (sivConversationSetTop == null) {
        break missingId;
      }

      id = R.id.siv_group_announcement;
      SettingItemView sivGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.siv_group_avatar;
      SettingItemView sivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.siv_group_follows;
      SettingItemView sivGroupFollows = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupFollows == null) {
        break missingId;
      }

      id = R.id.siv_group_manage;
      SettingItemView sivGroupManage = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupManage == null) {
        break missingId;
      }

      id = R.id.siv_group_name;
      SettingItemView sivGroupName = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupName == null) {
        break missingId;
      }

      id = R.id.siv_group_remark;
      SettingItemView sivGroupRemark = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupRemark == null) {
        break missingId;
      }

      id = R.id.siv_message_disturb;
      SettingItemView sivMessageDisturb = ViewBindings.findChildViewById(rootView, id);
      if (sivMessageDisturb == null) {
        break missingId;
      }

      id = R.id.siv_my_nickname;
      SettingItemView sivMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (sivMyNickname == null) {
        break missingId;
      }

      id = R.id.tv_group_members_label;
      ShapeTextView tvGroupMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMembersLabel == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new RcPageGroupProfileBinding((LinearLayout) rootView, btnDissolveGroup,
          llGroupMembers, rcHeadComponent, rvGroupMembers, sivConversationSetTop,
          sivGroupAnnouncement, sivGroupAvatar, sivGroupFollows, sivGroupManage, sivGroupName,
          sivGroupRemark, sivMessageDisturb, sivMyNickname, tvGroupMembersLabel);
    }
    // Turns the numeric id that ended the block into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
