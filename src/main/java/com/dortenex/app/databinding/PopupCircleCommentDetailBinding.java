/*
 * Binds the popup_circle_comment_detail layout, whose root is a RelativeLayout, to twenty-nine
 * typed child fields. The children include an app bar with a collapsing toolbar, two Lottie
 * animation views, two RecyclerViews, a refresh layout and a state layout. The inflate methods
 * create the tree and pass its root to bind. bind resolves every child by id in a fixed, mostly
 * alphabetical order and throws at the first absent one. Only when all twenty-nine are found does
 * it call the private constructor, which stores each view in a final field. The binding then keeps
 * pointing at the same views for its whole life.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortenex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class PopupCircleCommentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivAvatarTop;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ShapeLinearLayout llAudioMode;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final LinearLayout llTypeUser;

  @NonNull
  public final RecyclerView recyclerCommentPopup;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ShapeTextView tvAudioSecond;

  @NonNull
  public final ShapeTextView tvCollect;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvExpand;

  @NonNull
  public final ShapeTextView tvLike;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvSendComment;

  /**
   * Takes the root plus twenty-nine children, thirty arguments in all. The order must match the
   * call in bind. Many neighbouring parameters share a type (six LinearLayout, eight
   * ShapeTextView), so swapping two of them still compiles but wires the wrong views to the
   * fields.
   */
  private PopupCircleCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View fakeTitleBar,
      @NonNull ImageView ivAudioImg, @NonNull RoundImageView ivAvatar,
      @NonNull RoundImageView ivAvatarTop, @NonNull LottieAnimationView ivCollect,
      @NonNull ImageView ivComment, @NonNull LottieAnimationView ivLike,
      @NonNull ImageView ivRightImage, @NonNull ShapeLinearLayout llAudioMode,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llTop, @NonNull LinearLayout llTopInfo,
      @NonNull LinearLayout llTypeUser, @NonNull RecyclerView recyclerCommentPopup,
      @NonNull RecyclerView recyclerViewChild, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateLayout stateLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ShapeTextView tvAudioSecond, @NonNull ShapeTextView tvCollect,
      @NonNull ShapeTextView tvComment, @NonNull ShapeTextView tvDescribe,
      @NonNull ShapeTextView tvExpand, @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvSendComment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fakeTitleBar = fakeTitleBar;
    this.ivAudioImg = ivAudioImg;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTop = ivAvatarTop;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivRightImage = ivRightImage;
    this.llAudioMode = llAudioMode;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llTop = llTop;
    this.llTopInfo = llTopInfo;
    this.llTypeUser = llTypeUser;
    this.recyclerCommentPopup = recyclerCommentPopup;
    this.recyclerViewChild = recyclerViewChild;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAudioSecond = tvAudioSecond;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDescribe = tvDescribe;
    this.tvExpand = tvExpand;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvSendComment = tvSendComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCircleCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the RelativeLayout root's XML layout attributes are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCircleCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that bind receives the layout root. If
    // attachToParent is true, the parent is attached below and must not be null.
    View root = inflater.inflate(R.layout.popup_circle_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCircleCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with appBarLayout. Each step overwrites id before searching, so id always
      // names the view currently being checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fakeTitleBar;
      // Because the declared type is View, this step can fail only when the id is absent, never
      // because of the view's class.
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.ivAudioImg;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // A child found under this id that is not a RoundImageView throws ClassCastException here,
      // before any later id is checked.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarTop;
      RoundImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      // This check for the ivCollect view class happens at the assignment. A plain ImageView under
      // this id would fail here, not at the constructor call.
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.llAudioMode;
      // This lookup expects a ShapeLinearLayout. A plain LinearLayout carrying this id passes the
      // null check but fails the cast on assignment.
      ShapeLinearLayout llAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (llAudioMode == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopInfo;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.llTypeUser;
      LinearLayout llTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (llTypeUser == null) {
        break missingId;
      }

      id = R.id.recyclerCommentPopup;
      // Both RecyclerView ids must be present. Losing either one makes bind throw, and no partial
      // binding is returned.
      RecyclerView recyclerCommentPopup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCommentPopup == null) {
        break missingId;
      }

      id = R.id.recyclerViewChild;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // The refresh, state and collapsing toolbar views are checked in the same chain as the
      // simpler views, with no special handling.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAudioSecond;
      // The eight ShapeTextView lookups follow. Any one of them missing stops the chain, and the
      // later views are not looked up.
      ShapeTextView tvAudioSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSecond == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ShapeTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ShapeTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvLike;
      ShapeTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      // tvSendComment is checked last. It can appear in the error only if every earlier id was
      // found.
      ShapeTextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all twenty-nine lookups succeed. A root of
      // another class therefore throws ClassCastException rather than the missing-view error.
      return new PopupCircleCommentDetailBinding((RelativeLayout) rootView, appBarLayout,
          fakeTitleBar, ivAudioImg, ivAvatar, ivAvatarTop, ivCollect, ivComment, ivLike, ivRightImage,
          llAudioMode, llCollect, llComment, llLike, llTop, llTopInfo, llTypeUser, recyclerCommentPopup,
          recyclerViewChild, smartRefresh, stateLayout, toolbarLayout, tvAudioSecond, tvCollect,
          tvComment, tvDescribe, tvExpand, tvLike, tvName, tvSendComment);
    }
    // For example, if appBarLayout and tvName are both absent, the first break fires at
    // appBarLayout. The message then names appBarLayout's resource, not tvName's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
