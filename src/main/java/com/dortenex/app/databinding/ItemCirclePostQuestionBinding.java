/*
 * Binds the children of the item_circle_post_question layout to typed final fields: images,
 * containers, text views and a plain View for viewLine. Both inflate overloads inflate that layout
 * and pass its root to bind. bind searches for fourteen children by id in order and builds the
 * binding only when every one is found; otherwise it throws naming the first missing id. The root
 * LinearLayout is held as both rootView and llRoot. The private constructor sets all fields once
 * and never changes them.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemCirclePostQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIsOut;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ShapeLinearLayout llPostContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTypeUser;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvDiscussCount;

  @NonNull
  public final ShapeTextView tvExpand;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvTimeBottom;

  @NonNull
  public final View viewLine;

  private ItemCirclePostQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivDelete, @NonNull ImageView ivIsOut,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout llDelete,
      @NonNull ShapeLinearLayout llPostContent, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTypeUser, @NonNull LinearLayout llUserInfo,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvDiscussCount,
      @NonNull ShapeTextView tvExpand, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvTimeBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivIsOut = ivIsOut;
    this.ivRightImage = ivRightImage;
    this.llDelete = llDelete;
    this.llPostContent = llPostContent;
    this.llRoot = llRoot;
    this.llTypeUser = llTypeUser;
    this.llUserInfo = llUserInfo;
    this.tvDescribe = tvDescribe;
    this.tvDiscussCount = tvDiscussCount;
    this.tvExpand = tvExpand;
    this.tvName = tvName;
    this.tvTimeBottom = tvTimeBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePostQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only shapes layout params and
    // the addView below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_post_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePostQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves the failing id for the message
    // below. Checks stop at the first miss: if ivIsOut and tvName are both absent, only ivIsOut is
    // reported.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llPostContent;
      // findChildViewById returns whatever type the assignment expects, so a view under this id
      // that is not a ShapeLinearLayout fails with ClassCastException here, not with the
      // missing-view error.
      ShapeLinearLayout llPostContent = ViewBindings.findChildViewById(rootView, id);
      if (llPostContent == null) {
        break missingId;
      }

      // The root is llRoot, so rootView must be a LinearLayout. Because this cast comes after six
      // lookups, a missing earlier child is reported before a wrong root type is detected.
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

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvDiscussCount;
      ShapeTextView tvDiscussCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussCount == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ShapeTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      // viewLine is typed as plain View, so any view class under this id satisfies the check; only
      // its absence fails.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The same root is passed as both rootView and llRoot, so getRoot() and llRoot return one
      // object.
      return new ItemCirclePostQuestionBinding((LinearLayout) rootView, ivAvatar, ivDelete, ivIsOut,
          ivRightImage, llDelete, llPostContent, llRoot, llTypeUser, llUserInfo, tvDescribe,
          tvDiscussCount, tvExpand, tvName, tvTimeBottom, viewLine);
    }
    // Reached only by a break; id holds the first missing child, whose resource name goes into the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
