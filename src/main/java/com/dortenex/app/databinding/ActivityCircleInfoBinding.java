/*
 * Binds the activity_circle_info layout to one final field per required view, rooted in a
 * RelativeLayout. inflate turns the layout into views and calls bind, which looks up all
 * twenty-seven children by ID in a fixed order. The object is built only if every one of them
 * exists. The first absent ID ends the lookups and is reported by name in a NullPointerException,
 * so a layout that disagrees with this class fails at bind time. No state is kept beyond the view
 * references, which are assigned once in the private constructor.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityCircleInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so getRoot hands callers that type
   * directly.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blur;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundImageView ivCircleManagerAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * Some rows are ShapeLinearLayout and others plain LinearLayout, and each field type follows the
   * class used in the layout. Changing a row's class in the XML therefore needs the matching type
   * both here and in bind. A mismatch shows up as a ClassCastException during bind, not as the
   * missing-view exception.
   */
  @NonNull
  public final ShapeLinearLayout llCircleManager;

  @NonNull
  public final ShapeLinearLayout llHotRank;

  @NonNull
  public final ShapeLinearLayout llInvite;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final ShapeLinearLayout llNickName;

  @NonNull
  public final ShapeLinearLayout llQrCode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ShapeLinearLayout llTransfer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * This is the platform android.widget.Switch, not a library variant, so code handling it works
   * with that class and its listeners.
   */
  @NonNull
  public final Switch switchInvite;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final ShapeTextView tvInfo;

  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final ShapeTextView tvInviteCode;

  @NonNull
  public final ShapeTextView tvNickName;

  @NonNull
  public final ShapeTextView tvTips;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, after each of the twenty-seven views has
   * been found; every argument lands in the field of the same name.
   */
  private ActivityCircleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blur, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull RoundImageView ivCircleManagerAvatar, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRightImage,
      @NonNull ShapeLinearLayout llCircleManager, @NonNull ShapeLinearLayout llHotRank,
      @NonNull ShapeLinearLayout llInvite, @NonNull LinearLayout llInviteCode,
      @NonNull LinearLayout llManager, @NonNull ShapeLinearLayout llNickName,
      @NonNull ShapeLinearLayout llQrCode, @NonNull LinearLayout llTop,
      @NonNull ShapeLinearLayout llTransfer, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull Switch switchInvite,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvExit,
      @NonNull ShapeTextView tvInfo, @NonNull ShapeTextView tvInvite,
      @NonNull ShapeTextView tvInviteCode, @NonNull ShapeTextView tvNickName,
      @NonNull ShapeTextView tvTips, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.blur = blur;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCircleManagerAvatar = ivCircleManagerAvatar;
    this.ivEdit = ivEdit;
    this.ivRefresh = ivRefresh;
    this.ivRightImage = ivRightImage;
    this.llCircleManager = llCircleManager;
    this.llHotRank = llHotRank;
    this.llInvite = llInvite;
    this.llInviteCode = llInviteCode;
    this.llManager = llManager;
    this.llNickName = llNickName;
    this.llQrCode = llQrCode;
    this.llTop = llTop;
    this.llTransfer = llTransfer;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.switchInvite = switchInvite;
    this.tvDescribe = tvDescribe;
    this.tvExit = tvExit;
    this.tvInfo = tvInfo;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvNickName = tvNickName;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to bind, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: nothing is attached, and the root has no parent-derived
   * layout params until the caller places it.
   */
  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, which bind
    // needs, instead of parent. parent only shapes the layout params, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_circle_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a root inflated by other code, provided it is a RelativeLayout from this layout;
   * otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCircleInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID still held in id.
    int id;
    // The order of the lookups decides which name is reported. For example, if llQrCode and
    // tvTitle are both absent, id still holds R.id.llQrCode when control leaves the block, so
    // tvTitle is never checked.
    missingId: {
      id = R.id.blur;
      RealtimeBlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCircleManagerAvatar;
      RoundImageView ivCircleManagerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleManagerAvatar == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.llCircleManager;
      ShapeLinearLayout llCircleManager = ViewBindings.findChildViewById(rootView, id);
      if (llCircleManager == null) {
        break missingId;
      }

      id = R.id.llHotRank;
      ShapeLinearLayout llHotRank = ViewBindings.findChildViewById(rootView, id);
      if (llHotRank == null) {
        break missingId;
      }

      id = R.id.llInvite;
      ShapeLinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.llInviteCode;
      LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCode == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.llNickName;
      ShapeLinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      ShapeLinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      ShapeLinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.switchInvite;
      // The result is assigned to a Switch variable, so a view of another class under this ID
      // fails with a ClassCastException here rather than with the missing-view message.
      Switch switchInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchInvite == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvExit;
      ShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      ShapeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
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

      id = R.id.tvNickName;
      ShapeTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every lookup above has found its view; the root is cast to
      // RelativeLayout at this point.
      return new ActivityCircleInfoBinding((RelativeLayout) rootView, blur, ivBack, ivBg,
          ivCircleManagerAvatar, ivEdit, ivRefresh, ivRightImage, llCircleManager, llHotRank,
          llInvite, llInviteCode, llManager, llNickName, llQrCode, llTop, llTransfer, recyclerView,
          stateLayout, switchInvite, tvDescribe, tvExit, tvInfo, tvInvite, tvInviteCode,
          tvNickName, tvTips, tvTitle);
    }
    // Only the failure path gets here; the resource name replaces the bare integer so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails immediately, so no partly filled object is ever returned to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
