/*
 * Binds the rc_page_user_profile layout, exposing its sixteen required child views as public final
 * fields. inflate builds the tree and calls bind. bind looks up each id in a fixed order and
 * either stops at the first miss with a NullPointerException or passes every view to the private
 * constructor. Since a view hidden with GONE is still found by id, both action rows and all
 * buttons are bound whether or not they are shown. getRoot returns the LinearLayout root for the
 * caller to display.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.widget.SettingItemView;

@SuppressWarnings("all")
public final class RcPageUserProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind supplies it already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final Button btnDeleteUser;

  @NonNull
  public final Button btnStartAudio;

  @NonNull
  public final Button btnStartChat;

  @NonNull
  public final Button btnStartVideo;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Bound together with llNoFriendActions. bind requires both to exist in the layout, so neither
   * field is ever null, even when one of them is hidden.
   */
  @NonNull
  public final LinearLayout llFriendActions;

  @NonNull
  public final LinearLayout llNoFriendActions;

  @NonNull
  public final ConstraintLayout nicknameContainer;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ShapeTextView remarkLabel;

  @NonNull
  public final SettingItemView sivGroupNickname;

  @NonNull
  public final ShapeTextView tvDisplayName;

  @NonNull
  public final ShapeTextView tvNickname;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final ImageView userPortrait;

  /**
   * Private: only bind calls this, once all sixteen lookups have succeeded.
   */
  private RcPageUserProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddFriend,
      @NonNull Button btnDeleteUser, @NonNull Button btnStartAudio, @NonNull Button btnStartChat,
      @NonNull Button btnStartVideo, @NonNull ImageView iconArrow,
      @NonNull LinearLayout llFriendActions, @NonNull LinearLayout llNoFriendActions,
      @NonNull ConstraintLayout nicknameContainer, @NonNull HeadComponent rcHeadComponent,
      @NonNull ShapeTextView remarkLabel, @NonNull SettingItemView sivGroupNickname,
      @NonNull ShapeTextView tvDisplayName, @NonNull ShapeTextView tvNickname,
      @NonNull ConstraintLayout userInfoContainer, @NonNull ImageView userPortrait) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnDeleteUser = btnDeleteUser;
    this.btnStartAudio = btnStartAudio;
    this.btnStartChat = btnStartChat;
    this.btnStartVideo = btnStartVideo;
    this.iconArrow = iconArrow;
    this.llFriendActions = llFriendActions;
    this.llNoFriendActions = llNoFriendActions;
    this.nicknameContainer = nicknameContainer;
    this.rcHeadComponent = rcHeadComponent;
    this.remarkLabel = remarkLabel;
    this.sivGroupNickname = sivGroupNickname;
    this.tvDisplayName = tvDisplayName;
    this.tvNickname = tvNickname;
    this.userInfoContainer = userInfoContainer;
    this.userPortrait = userPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes are dropped and the view is not attached
   * anywhere.
   */
  @NonNull
  public static RcPageUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from that parent without adding the view to it.
    View root = inflater.inflate(R.layout.rc_page_user_profile, parent, false);
    // parent must be non-null when this is true. The view is added before bind runs, so if bind
    // throws, the view remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for every required id. It returns a binding only if all
   * sixteen are present and the root is a LinearLayout; otherwise the cast throws
   * ClassCastException.
   */
  @NonNull
  public static RcPageUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block, and id keeps the value of the view that
    // was not found.
    missingId: {
      id = R.id.btn_add_friend;
      Button btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_delete_user;
      Button btnDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteUser == null) {
        break missingId;
      }

      id = R.id.btn_start_audio;
      Button btnStartAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAudio == null) {
        break missingId;
      }

      id = R.id.btn_start_chat;
      Button btnStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.btn_start_video;
      Button btnStartVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideo == null) {
        break missingId;
      }

      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      // Both action containers are required: if the layout drops either one, bind throws instead
      // of leaving a field null.
      id = R.id.ll_friend_actions;
      LinearLayout llFriendActions = ViewBindings.findChildViewById(rootView, id);
      if (llFriendActions == null) {
        break missingId;
      }

      id = R.id.ll_no_friend_actions;
      LinearLayout llNoFriendActions = ViewBindings.findChildViewById(rootView, id);
      if (llNoFriendActions == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      ConstraintLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.remark_label;
      ShapeTextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.siv_group_nickname;
      SettingItemView sivGroupNickname = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupNickname == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      ShapeTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      ShapeTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // This is the last lookup, so a miss here means the fifteen earlier lookups all succeeded,
      // and the message names user_portrait.
      id = R.id.user_portrait;
      ImageView userPortrait = ViewBindings.findChildViewById(rootView, id);
      if (userPortrait == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found.
      return new RcPageUserProfileBinding((LinearLayout) rootView, btnAddFriend, btnDeleteUser,
          btnStartAudio, btnStartChat, btnStartVideo, iconArrow, llFriendActions, llNoFriendActions,
          nicknameContainer, rcHeadComponent, remarkLabel, sivGroupNickname, tvDisplayName,
          tvNickname, userInfoContainer, userPortrait);
    }
    // Only the first missing id in lookup order is named. For example, if btn_add_friend and
    // user_portrait are both absent, only btn_add_friend appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
