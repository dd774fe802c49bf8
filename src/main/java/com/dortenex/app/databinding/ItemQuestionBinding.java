/*
 * Holds typed references to the views of the item_question layout: three FrameLayouts, several
 * image and Lottie views, a row of LinearLayouts, a nested RecyclerView and a set of
 * ShapeTextViews. Both inflate overloads build the tree from the layout resource and pass it to
 * bind. bind checks every required child one by one and only then calls the private constructor,
 * so any instance that exists has all 25 public fields non-null. The root LinearLayout is
 * reachable both as getRoot() and as llRoot, and these are the same object. Nothing here changes
 * the views; the class only stores and returns references.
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

/**
 * {@link ViewBinding} for {@code item_question.xml}
 */
@SuppressWarnings("ALL")
public final class ItemQuestionBinding implements ViewBinding {
  /**
   * Same object as llRoot; kept private so getRoot() can satisfy the ViewBinding contract with the
   * concrete LinearLayout type.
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

  /**
   * A LottieAnimationView rather than a plain ImageView, so callers can drive animation playback
   * on it; ivLike has the same type.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivComment;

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
  public final LinearLayout llLike;

  /**
   * Not looked up by ID: it is the inflated root itself, so a layout whose root is not a
   * LinearLayout cannot be bound.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTypeUser;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * A nested list inside the item; bind only finds it, and any adapter or layout manager must be
   * attached by the caller after binding.
   */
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

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * passed here was found. The constructor only assigns fields and does no further checks.
   */
  private ItemQuestionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flController, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivAudioImg, @NonNull RoundImageView ivAvatar,
      @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivComment,
      @NonNull ImageView ivIsOut, @NonNull LottieAnimationView ivLike,
      @NonNull ImageView ivRightImage, @NonNull ShapeLinearLayout llAudioMode,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTypeUser, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView recyclerViewChild, @NonNull ShapeTextView tvAudioSecond,
      @NonNull ShapeTextView tvCollect, @NonNull ShapeTextView tvComment,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvExpand,
      @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flController = flController;
    this.flVideo = flVideo;
    this.ivAudioImg = ivAudioImg;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivIsOut = ivIsOut;
    this.ivLike = ivLike;
    this.ivRightImage = ivRightImage;
    this.llAudioMode = llAudioMode;
    this.llCollect = llCollect;
    this.llComment = llComment;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the parent can still supply LayoutParams; the manual addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are missing, the one
    // reported is the earliest in that order. For example, if both ivLike and tvName are absent,
    // the loop breaks at ivLike, and tvName is never checked.
    missingId: {
      id = R.id.flContainer;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // view that exists but has the wrong class throws ClassCastException here rather than taking
      // the missing-ID path.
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

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // Cast from the root in its alphabetical slot, with no null check, because rootView is
      // already known to be non-null.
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

      // rootView and llRoot are both given the same cast root, which is why the two fields always
      // agree.
      return new ItemQuestionBinding((LinearLayout) rootView, flContainer, flController, flVideo,
          ivAudioImg, ivAvatar, ivCollect, ivComment, ivIsOut, ivLike, ivRightImage, llAudioMode,
          llCollect, llComment, llLike, llRoot, llTypeUser, llUserInfo, recyclerViewChild,
          tvAudioSecond, tvCollect, tvComment, tvDescribe, tvExpand, tvLike, tvName);
    }
    // Only a break reaches this point, so id names the view that failed, in the form
    // package:id/ivLike for the example above. A NullPointerException is thrown so that a broken
    // layout fails at bind time instead of later, at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
