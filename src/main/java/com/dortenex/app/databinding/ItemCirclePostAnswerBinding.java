/*
 * Gives typed, non-null access to the views of the item_circle_post_answer layout: a LinearLayout
 * root holding frame containers, image and Lottie views, linear layouts, a nested RecyclerView and
 * ShapeTextViews. inflate inflates that layout, optionally attaches it to a parent, and hands the
 * root to bind. bind looks up each required view by id in a fixed order and breaks out at the
 * first missing one, throwing with its resource name; otherwise it builds the binding. Fields are
 * final, so an instance stays tied to the view tree it was built from.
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

public final class ItemCirclePostAnswerBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; llRoot below refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Not a separate child: bind fills it with the root view, so llRoot == getRoot() for every
   * instance.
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
  public final ShapeTextView tvTimeBottom;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind accepts any view
   * class for this id.
   */
  @NonNull
  public final View viewLine;

  private ItemCirclePostAnswerBinding(@NonNull LinearLayout rootView,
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
      @NonNull ShapeTextView tvTimeBottom, @NonNull ShapeTextView tvTitle,
      @NonNull View viewLine) {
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
    this.tvTimeBottom = tvTimeBottom;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, no layout params are generated
   * from one and nothing is attached.
   */
  @NonNull
  public static ItemCirclePostAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the method calls parent.addView
   * itself.
   */
  @NonNull
  public static ItemCirclePostAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item root, not the parent; passing parent
    // still lets the inflater create fitting layout params for the root.
    View root = inflater.inflate(R.layout.item_circle_post_answer, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params set during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root already inflated from item_circle_post_answer; the root must be a LinearLayout,
   * since it is cast twice below, once for llRoot and once for rootView.
   */
  @NonNull
  public static ItemCirclePostAnswerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, while success returns from inside it,
    // so code after the block runs only for a missing view.
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported; e.g. with both ivAvatar and tvTitle absent, the message names ivAvatar.
      id = R.id.flContainer;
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
      // Each result is cast to its declared type on assignment, so a view with this id but another
      // class throws ClassCastException instead of taking the missing-id path.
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

      // The root is reused for llRoot without a lookup or null check, so id still holds
      // R.id.llLike here until the next lookup reassigns it.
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
      // Any View subclass satisfies this lookup, so only the absence of the id fails it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; llRoot and the cast rootView are the
      // same object.
      return new ItemCirclePostAnswerBinding((LinearLayout) rootView, flContainer, flController,
          flVideo, ivAudioImg, ivAvatar, ivCollect, ivComment, ivDelete, ivIsOut, ivLike,
          ivRightImage, llAudioMode, llCollect, llComment, llDelete, llLike, llRoot, llTypeUser,
          llUserInfo, recyclerViewChild, tvAudioSecond, tvCollect, tvComment, tvDescribe, tvExpand,
          tvLike, tvName, tvTimeBottom, tvTitle, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // like ...:id/tvTitle rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
