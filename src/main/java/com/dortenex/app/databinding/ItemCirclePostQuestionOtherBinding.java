/*
 * Binds the item_circle_post_question_other layout to a holder with one final field per required
 * view, with the root LinearLayout held as both rootView and llRoot. inflate builds the tree and
 * passes it to bind. bind checks fourteen child IDs in order and either constructs the binding or
 * throws for the first one absent. It mirrors the question-me binding above, except that viewLine
 * takes the place of ivDelete while llDelete is still required.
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

public final class ItemCirclePostQuestionOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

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
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTimeBottom;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this; arguments are stored as given, and rootView and llRoot receive the same
   * object.
   */
  private ItemCirclePostQuestionOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivIsOut,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout llDelete,
      @NonNull ShapeLinearLayout llPostContent, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTypeUser, @NonNull LinearLayout llUserInfo,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvDiscussCount,
      @NonNull ShapeTextView tvExpand, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTimeBottom, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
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
    this.tvTime = tvTime;
    this.tvTimeBottom = tvTimeBottom;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root element's layout_ attributes are not turned
   * into layout params, and defaults are generated when the view is later added to a container.
   */
  @NonNull
  public static ItemCirclePostQuestionOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the binding's root is the item
   * view and not the parent. Attachment is done with addView only when attachToParent is true, and
   * a true flag with a null parent throws NullPointerException.
   */
  @NonNull
  public static ItemCirclePostQuestionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_post_question_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its ID in id before searching, so leaving the block early carries which
   * view was missing. Example: a layout with every ID except viewLine passes the first thirteen
   * lookups and throws on the fourteenth, naming viewLine.
   */
  @NonNull
  public static ItemCirclePostQuestionOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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
      ShapeLinearLayout llPostContent = ViewBindings.findChildViewById(rootView, id);
      if (llPostContent == null) {
        break missingId;
      }

      // No lookup for llRoot because it is the root; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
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

      id = R.id.viewLine;
      // Found as a plain View, so any view type carrying this ID satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemCirclePostQuestionOtherBinding((LinearLayout) rootView, ivAvatar, ivIsOut,
          ivRightImage, llDelete, llPostContent, llRoot, llTypeUser, llUserInfo, tvDescribe,
          tvDiscussCount, tvExpand, tvName, tvTime, tvTimeBottom, viewLine);
    }
    // Only the break path reaches here; the exception carries the resource name rather than the
    // numeric ID, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
