/*
 * Gives typed, null-checked access to the views of the activity_circle_detail layout. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up each required
 * child by ID and stops at the first one it cannot find; otherwise it passes them all to the
 * private constructor. The resulting object holds the root plus one final reference per view, so
 * callers read fields instead of repeating lookups. The embedded header is wrapped in its own
 * CircleDetailTitleBinding instead of being kept as a plain view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class, and getRoot returns it with
   * that type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final View fakeTitleBar;

  /**
   * This is a nested binding, not a view; bind builds it from the headerTitle view, so the
   * header's own children are reached through it.
   */
  @NonNull
  public final CircleDetailTitleBinding headerTitle;

  @NonNull
  public final RoundImageView ivAvatarTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottomComment;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RecyclerView recyclerCollect;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final RecyclerView recyclerLike;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ShapeTextView tvNameTop;

  @NonNull
  public final ShapeTextView tvSendComment;

  /**
   * Private, so instances come only from bind after every view has been found; each argument is
   * stored unchanged in the field of the same name.
   */
  private ActivityCircleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull View fakeTitleBar, @NonNull CircleDetailTitleBinding headerTitle,
      @NonNull RoundImageView ivAvatarTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBottomComment, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTopInfo, @NonNull RecyclerView recyclerCollect,
      @NonNull RecyclerView recyclerComment, @NonNull RecyclerView recyclerLike,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateLayout stateLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ShapeTextView tvNameTop,
      @NonNull ShapeTextView tvSendComment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.fakeTitleBar = fakeTitleBar;
    this.headerTitle = headerTitle;
    this.ivAvatarTop = ivAvatarTop;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.ivTop = ivTop;
    this.llBottomComment = llBottomComment;
    this.llTop = llTop;
    this.llTopInfo = llTopInfo;
    this.recyclerCollect = recyclerCollect;
    this.recyclerComment = recyclerComment;
    this.recyclerLike = recyclerLike;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvNameTop = tvNameTop;
    this.tvSendComment = tvSendComment;
  }

  /**
   * Returns the same object on every call, namely the view that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root is attached to nothing, so the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only to create layout params. The
    // returned view is therefore the layout's own root rather than parent, which is what bind
    // expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it comes from this layout; rootView must
   * be a RelativeLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID still held in id.
    int id;
    // Lookups run in field order and the success path returns from inside the block. For example,
    // if both ivBack and tvSendComment were absent, id would hold R.id.ivBack on exit, and only
    // that name would be reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fakeTitleBar;
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      // The header is first found as a plain View so that a missing header is reported with this
      // layout's headerTitle ID; only after the null check is it wrapped by
      // CircleDetailTitleBinding.bind.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      CircleDetailTitleBinding bindingHeaderTitle = CircleDetailTitleBinding.bind(headerTitle);

      id = R.id.ivAvatarTop;
      RoundImageView ivAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTop == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llBottomComment;
      LinearLayout llBottomComment = ViewBindings.findChildViewById(rootView, id);
      if (llBottomComment == null) {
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

      id = R.id.recyclerCollect;
      RecyclerView recyclerCollect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollect == null) {
        break missingId;
      }

      id = R.id.recyclerComment;
      RecyclerView recyclerComment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.recyclerLike;
      RecyclerView recyclerLike = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLike == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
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

      id = R.id.tvNameTop;
      ShapeTextView tvNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTop == null) {
        break missingId;
      }

      id = R.id.tvSendComment;
      ShapeTextView tvSendComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComment == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ActivityCircleDetailBinding((RelativeLayout) rootView, appBarLayout, coordinator,
          fakeTitleBar, bindingHeaderTitle, ivAvatarTop, ivBack, ivRightImage, ivTop,
          llBottomComment, llTop, llTopInfo, recyclerCollect, recyclerComment, recyclerLike,
          smartRefresh, stateLayout, toolbarLayout, tvNameTop, tvSendComment);
    }
    // Runs only on failure; it turns the numeric ID into its full resource name so the message
    // names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks any required ID breaks at bind time, not later when
    // one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
