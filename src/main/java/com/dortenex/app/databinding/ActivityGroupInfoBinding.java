/*
 * Gives typed access to the views of the activity_group_info layout. The inflate overloads inflate
 * that layout with attach disabled, optionally add it to a parent, and hand the root to bind. bind
 * searches the root for thirty required children, one after another. It builds an immutable
 * binding only when every one of them is present; otherwise it throws with the resource name of
 * the first absent id. Callers then work with the public final fields and getRoot, and never call
 * findViewById themselves.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.AddUserSelector;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

/**
 * Construction is reachable only through bind, so a binding always holds a full set of views.
 */
public final class ActivityGroupInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts to LinearLayout, so a layout whose root is another
   * type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and addUserMemberManager are typed as AddUserSelector, so the views behind these
   * ids must be of that class or a subclass, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final AddUserSelector addUserMember;

  @NonNull
  public final AddUserSelector addUserMemberManager;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMessageNotify;

  @NonNull
  public final ImageView ivMessageTop;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final ShapeLinearLayout llGroupManager;

  @NonNull
  public final LinearLayout llGroupQr;

  @NonNull
  public final ShapeLinearLayout llGroupUser;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llManagerCode;

  @NonNull
  public final ShapeLinearLayout llManagerTransfer;

  @NonNull
  public final ShapeLinearLayout llNickName;

  @NonNull
  public final ShapeLinearLayout llNotice;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Declared as the framework Switch. A view of an unrelated class with the switchInvite id makes
   * bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final Switch switchInvite;

  @NonNull
  public final ShapeTextView tvDismiss;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final ShapeTextView tvGroupNumber;

  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final ShapeTextView tvInviteCode;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final ShapeTextView tvMessageTop;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvNickName;

  @NonNull
  public final ShapeTextView tvNotice;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final ShapeTextView tvTips;

  /**
   * Thirty child views plus the root, in field order. bind passes them only after each has been
   * checked against null, so no argument here is ever null.
   */
  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AddUserSelector addUserMember, @NonNull AddUserSelector addUserMemberManager,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivEdit, @NonNull ImageView ivMessageNotify,
      @NonNull ImageView ivMessageTop, @NonNull ImageView ivRefresh, @NonNull LinearLayout llClear,
      @NonNull ShapeLinearLayout llGroupManager, @NonNull LinearLayout llGroupQr,
      @NonNull ShapeLinearLayout llGroupUser, @NonNull LinearLayout llInviteCode,
      @NonNull LinearLayout llManagerCode, @NonNull ShapeLinearLayout llManagerTransfer,
      @NonNull ShapeLinearLayout llNickName, @NonNull ShapeLinearLayout llNotice,
      @NonNull StateLayout stateLayout, @NonNull Switch switchInvite, @NonNull ShapeTextView tvDismiss,
      @NonNull ShapeTextView tvExit, @NonNull ShapeTextView tvGroupNumber, @NonNull ShapeTextView tvInvite,
      @NonNull ShapeTextView tvInviteCode, @NonNull ShapeTextView tvMessage,
      @NonNull ShapeTextView tvMessageTop, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvNickName,
      @NonNull ShapeTextView tvNotice, @NonNull ShapeTextView tvReport, @NonNull ShapeTextView tvTips) {
    // Each field is assigned exactly once here and never again, which is what makes the binding
    // safe to hold for the life of its views.
    this.rootView = rootView;
    this.addUserMember = addUserMember;
    this.addUserMemberManager = addUserMemberManager;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivMessageNotify = ivMessageNotify;
    this.ivMessageTop = ivMessageTop;
    this.ivRefresh = ivRefresh;
    this.llClear = llClear;
    this.llGroupManager = llGroupManager;
    this.llGroupQr = llGroupQr;
    this.llGroupUser = llGroupUser;
    this.llInviteCode = llInviteCode;
    this.llManagerCode = llManagerCode;
    this.llManagerTransfer = llManagerTransfer;
    this.llNickName = llNickName;
    this.llNotice = llNotice;
    this.stateLayout = stateLayout;
    this.switchInvite = switchInvite;
    this.tvDismiss = tvDismiss;
    this.tvExit = tvExit;
    this.tvGroupNumber = tvGroupNumber;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvMessage = tvMessage;
    this.tvMessageTop = tvMessageTop;
    this.tvName = tvName;
    this.tvNickName = tvNickName;
    this.tvNotice = tvNotice;
    this.tvReport = tvReport;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root given to bind; every field above lies in the tree beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching. The root then gets no LayoutParams
   * from a parent type, and the caller attaches it.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching was requested. Passing parent still
    // lets the inflater create LayoutParams of the parent's type, and the returned view stays the
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    // Attaching happens before bind runs, so if bind throws, the root is already part of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as a NullPointerException from bind.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every listed id among its descendants.
   */
  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that, when the block is left early, it holds the id
      // that failed and not the one before it.
      id = R.id.addUserMember;
      // findChildViewById gives null when no view with this id exists under rootView. Assigning
      // the result to AddUserSelector adds a cast, so a view of the wrong class fails with
      // ClassCastException here.
      AddUserSelector addUserMember = ViewBindings.findChildViewById(rootView, id);
      if (addUserMember == null) {
        break missingId;
      }

      id = R.id.addUserMemberManager;
      AddUserSelector addUserMemberManager = ViewBindings.findChildViewById(rootView, id);
      if (addUserMemberManager == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivMessageNotify;
      ImageView ivMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotify == null) {
        break missingId;
      }

      id = R.id.ivMessageTop;
      ImageView ivMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTop == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.llClear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.llGroupManager;
      ShapeLinearLayout llGroupManager = ViewBindings.findChildViewById(rootView, id);
      if (llGroupManager == null) {
        break missingId;
      }

      id = R.id.llGroupQr;
      LinearLayout llGroupQr = ViewBindings.findChildViewById(rootView, id);
      if (llGroupQr == null) {
        break missingId;
      }

      id = R.id.llGroupUser;
      ShapeLinearLayout llGroupUser = ViewBindings.findChildViewById(rootView, id);
      if (llGroupUser == null) {
        break missingId;
      }

      id = R.id.llInviteCode;
      LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCode == null) {
        break missingId;
      }

      id = R.id.llManagerCode;
      LinearLayout llManagerCode = ViewBindings.findChildViewById(rootView, id);
      if (llManagerCode == null) {
        break missingId;
      }

      id = R.id.llManagerTransfer;
      ShapeLinearLayout llManagerTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llManagerTransfer == null) {
        break missingId;
      }

      id = R.id.llNickName;
      ShapeLinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llNotice;
      ShapeLinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The lookup order matches the field order. When several views are absent, only the earliest
      // one in this sequence is reported.
      id = R.id.switchInvite;
      Switch switchInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchInvite == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      ShapeTextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvExit;
      ShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvGroupNumber;
      ShapeTextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ShapeTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      ShapeTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTop;
      ShapeTextView tvMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      ShapeTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ShapeTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all thirty lookups have returned non-null views.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, addUserMember,
          addUserMemberManager, ivAvatar, ivEdit, ivMessageNotify, ivMessageTop, ivRefresh, llClear,
          llGroupManager, llGroupQr, llGroupUser, llInviteCode, llManagerCode, llManagerTransfer,
          llNickName, llNotice, stateLayout, switchInvite, tvDismiss, tvExit, tvGroupNumber,
          tvInvite, tvInviteCode, tvMessage, tvMessageTop, tvName, tvNickName, tvNotice, tvReport,
          tvTips);
    }
    // Reached only through a break. Example: if addUserMember through tvDismiss are present and
    // tvExit is absent, id equals R.id.tvExit, getResourceName yields a name of the form
    // package:id/tvExit, and tvGroupNumber onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
