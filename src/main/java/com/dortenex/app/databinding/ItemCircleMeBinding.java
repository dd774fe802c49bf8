/*
 * Binds a view inflated from R.layout.item_circle_me to typed fields: its LinearLayout root and 23
 * descendants, each resolved by id. The inflate methods create the view without letting the
 * inflater attach it, optionally add it to parent, and pass it to bind. bind looks the children up
 * in a fixed order. It either builds the object through the private constructor or throws
 * NullPointerException naming the first id not found. The fields are final and never refreshed, so
 * they stay tied to the views present when bind ran.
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

public final class ItemCircleMeBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children, it is never looked up by id, only cast from the view
   * handed to bind.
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
   * The 24 parameters are matched by position to the call in bind. Eight are ShapeTextView, six
   * are LinearLayout and three are ImageView, so swapping two of one type compiles but wires
   * fields to the wrong views.
   */
  private ItemCircleMeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flController, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivAudioImg, @NonNull LottieAnimationView ivCollect,
      @NonNull ImageView ivComment, @NonNull ImageView ivDelete, @NonNull LottieAnimationView ivLike,
      @NonNull ShapeLinearLayout llAudioMode, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llTypeSystem, @NonNull LinearLayout llTypeUser,
      @NonNull RecyclerView recyclerViewChild, @NonNull ShapeTextView tvAudioSecond,
      @NonNull ShapeTextView tvCollect, @NonNull ShapeTextView tvComment,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvExpand,
      @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTimeBottom) {
    // No validation happens here. The arguments are non-null only because bind, the sole caller,
    // checks each lookup first.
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

  @NonNull
  public static ItemCircleMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return parent instead of the new
    // root. Passing parent still lets it generate layout params of parent's type.
    View root = inflater.inflate(R.layout.item_circle_me, parent, false);
    // attachToParent may be true only when parent is non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so a break exits with the failing id still in it.
    // Example: if the first six children are found but ivDelete is not, the seventh check breaks
    // with id equal to R.id.ivDelete.
    missingId: {
      id = R.id.flContainer;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when none match. A match of an incompatible class fails with
      // ClassCastException at this assignment instead of being reported as missing.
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
      // The layout must declare a LottieAnimationView, or a subclass, for this id. So must it for
      // ivLike.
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

      // This point is reached only when all 23 lookups returned non-null. The argument order
      // mirrors the constructor, and the cast throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new ItemCircleMeBinding((LinearLayout) rootView, flContainer, flController, flVideo,
          ivAudioImg, ivCollect, ivComment, ivDelete, ivLike, llAudioMode, llCollect, llComment,
          llLike, llTypeSystem, llTypeUser, recyclerViewChild, tvAudioSecond, tvCollect, tvComment,
          tvDescribe, tvExpand, tvLike, tvTime, tvTimeBottom);
    }
    // getResourceName converts the failed id into its package:type/entry name, so in the example
    // above the message ends in id/ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout child surfaces as NullPointerException even though nothing was
    // dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
