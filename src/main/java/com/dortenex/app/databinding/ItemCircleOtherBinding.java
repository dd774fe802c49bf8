/*
 * Holds typed, non-null references to the views of the item_circle_other layout, so callers avoid
 * repeated id lookups. Callers get an instance from inflate or from bind. inflate inflates
 * R.layout.item_circle_other, optionally attaches it to a parent, and hands the root to bind. bind
 * can also be called directly on a root that is already inflated. It looks up every required child
 * by id in a fixed order, builds the binding only when all are found, and otherwise throws naming
 * the first id it could not find. The fields are final and set once, so a binding stays tied to
 * one view tree.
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
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemCircleOtherBinding implements ViewBinding {
  /**
   * The inflated layout root. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is final and non-null once constructed, because bind calls the
   * constructor only after every lookup has returned a view; callers can use them without null
   * checks.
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
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final ShapeLinearLayout llAudioMode;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTypeSystem;

  @NonNull
  public final LinearLayout llTypeUser;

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
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTimeBottom;

  /**
   * Private, so instances come only from inflate or bind, which first check that every view
   * exists. Arguments are stored as given, in field order.
   */
  private ItemCircleOtherBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flController, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivAudioImg, @NonNull LottieAnimationView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivDelete,
      @NonNull LottieAnimationView ivLike, @NonNull ShapeLinearLayout llAudioMode,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llTypeSystem, @NonNull LinearLayout llTypeUser,
      @NonNull RecyclerView recyclerViewChild, @NonNull ShapeTextView tvAudioSecond,
      @NonNull ShapeTextView tvCollect, @NonNull ShapeTextView tvComment,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvExpand,
      @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTimeBottom) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flController = flController;
    this.flVideo = flVideo;
    this.ivAudioImg = ivAudioImg;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.llAudioMode = llAudioMode;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llTypeSystem = llTypeSystem;
    this.llTypeUser = llTypeUser;
    this.recyclerViewChild = recyclerViewChild;
    this.tvAudioSecond = tvAudioSecond;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDescribe = tvDescribe;
    this.tvExpand = tvExpand;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvTimeBottom = tvTimeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, no layout params are generated
   * for the root and nothing is attached.
   */
  @NonNull
  public static ItemCircleOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, because this method calls
   * parent.addView itself.
   */
  @NonNull
  public static ItemCircleOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind needs rather
    // than the parent; parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.item_circle_other, parent, false);
    // When attaching, the root is added as the parent's last child, keeping the layout params set
    // during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from item_circle_other; the root must be a LinearLayout or
   * the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static ItemCircleOtherBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside it, so leaving the block always means a view was missing.
    missingId: {
      // Lookups stop at the first null, so only the earliest missing view in this order is
      // reported; e.g. if flVideo and tvTime are both absent, the message names flVideo.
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

      id = R.id.ivCollect;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException rather than taking the missing-id path.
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

      id = R.id.ivLike;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.llTypeSystem;
      LinearLayout llTypeSystem = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSystem == null) {
        break missingId;
      }

      id = R.id.llTypeUser;
      LinearLayout llTypeUser = ViewBindings.findChildViewById(rootView, id);
      if (llTypeUser == null) {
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

      // The root is passed by cast, not looked up, so getRoot returns exactly the view given to
      // bind.
      return new ItemCircleOtherBinding((LinearLayout) rootView, flContainer, flController, flVideo,
          ivAudioImg, ivCollect, ivComment, ivDelete, ivLike, llAudioMode, llCollect, llComment,
          llLike, llTypeSystem, llTypeUser, recyclerViewChild, tvAudioSecond, tvCollect, tvComment,
          tvDescribe, tvExpand, tvLike, tvTime, tvTimeBottom);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/tvTime, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is reported as NullPointerException, and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
