/*
 * Holds typed references to the views of the item_circle_post_answer_me layout, so callers can
 * reach each view through a field instead of looking up ids again. A caller either inflates the
 * layout through one of the two inflate methods, which pass the new tree on to bind, or hands an
 * existing tree straight to bind. bind looks up each required child in a fixed order and stops at
 * the first one that is absent, throwing an error that names that view's resource. Only when every
 * lookup succeeds does it call the private constructor. The root must be a LinearLayout, and that
 * same object is also exposed as llRoot.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemCirclePostAnswerMeBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns it, and the llRoot field points to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. bind reaches the constructor
   * only after each lookup has passed its null check, so no field of a built instance is null.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flController;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsOut;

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
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Not found by id: bind casts the root view itself into this field, so llRoot and getRoot() give
   * back one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTypeUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView recyclerViewChild;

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
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTimeBottom;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance. It stores each reference exactly as
   * given and checks nothing, relying on bind having already rejected missing views.
   */
  private ItemCirclePostAnswerMeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flController,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivAudioImg,
      @NonNull RoundImageView ivAvatar, @NonNull LottieAnimationView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivDelete, @NonNull ImageView ivIsOut,
      @NonNull LottieAnimationView ivLike, @NonNull ImageView ivRightImage,
      @NonNull ShapeLinearLayout llAudioMode, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDelete, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llTypeUser,
      @NonNull LinearLayout llUserInfo, @NonNull RecyclerView recyclerViewChild,
      @NonNull ShapeTextView tvAudioSecond, @NonNull ShapeTextView tvCollect,
      @NonNull ShapeTextView tvComment, @NonNull ShapeTextView tvDescribe,
      @NonNull ShapeTextView tvExpand, @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTimeBottom,
      @NonNull ShapeTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flController = flController;
    this.flVideo = flVideo;
    this.ivAudioImg = ivAudioImg;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivIsOut = ivIsOut;
    this.ivLike = ivLike;
    this.ivRightImage = ivRightImage;
    this.llAudioMode = llAudioMode;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llDelete = llDelete;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llTypeUser = llTypeUser;
    this.llUserInfo = llUserInfo;
    this.recyclerViewChild = recyclerViewChild;
    this.tvAudioSecond = tvAudioSecond;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDescribe = tvDescribe;
    this.tvExpand = tvExpand;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeBottom = tvTimeBottom;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  /**
   * Returns the LinearLayout the binding was built from. This is the view a caller adds to its own
   * hierarchy when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. With no parent, the inflater has nothing to build
   * layout params against, so the root's own layout attributes take effect only after a caller
   * adds the root to a parent.
   */
  @NonNull
  public static ItemCirclePostAnswerMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePostAnswerMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root's layout attributes
    // can be resolved against it. Attaching is done by hand below, so that bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_circle_post_answer_me, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePostAnswerMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the throw that follows, and id still holds the
    // value of that view. Successful control never falls through the end of the block, because the
    // block ends in a return.
    missingId: {
      id = R.id.flContainer;
      // The found view is cast to the declared type of the local. A view with this id but a
      // different class would fail with a ClassCastException, not with the missing-view error
      // below.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flController;
      FrameLayout flController = ViewBindings.findChildViewById(rootView, id);
      if (flController == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivAudioImg;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIsOut;
      ImageView ivIsOut = ViewBindings.findChildViewById(rootView, id);
      if (ivIsOut == null) {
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

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a LinearLayout root. Any other root
      // type fails here with a ClassCastException, but only after the sixteen lookups before this
      // point have all succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.llTypeUser;
      LinearLayout llTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (llTypeUser == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.recyclerViewChild;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.tvAudioSecond;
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

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeBottom;
      ShapeTextView tvTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBottom == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views. The root cast is repeated for the
      // root field, which makes rootView and llRoot the same object among the thirty-one public
      // fields.
      return new ItemCirclePostAnswerMeBinding((LinearLayout) rootView, flContainer, flController,
          flVideo, ivAudioImg, ivAvatar, ivCollect, ivComment, ivDelete, ivIsOut, ivLike,
          ivRightImage, llAudioMode, llCollect, llComment, llDelete, llLike, llRoot, llTypeUser,
          llUserInfo, recyclerViewChild, tvAudioSecond, tvCollect, tvComment, tvDescribe, tvExpand,
          tvLike, tvName, tvTime, tvTimeBottom, tvTitle, viewLine);
    }
    // The message names the first missing view in lookup order. For example, if both flVideo and
    // tvTitle were absent, the break at flVideo fires first and only flVideo is reported.
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
