/*
 * Binds the item_interactive_like layout. Each inflate overload ends in bind, which fetches twelve
 * children by id in declaration order and stores them in public final fields beside the
 * LinearLayout root. If any id is absent from the inflated views, bind stops at the first gap and
 * throws a NullPointerException carrying that id's resource name, so no half-filled binding is
 * ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeImageView;
import com.galrabex.androidktx.widget.ShapeRelativeLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemInteractiveLikeBinding implements ViewBinding {
  /**
   * Kept private behind getRoot; bind's cast requires the root view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivAvatar1;

  @NonNull
  public final RoundImageView ivAvatar2;

  @NonNull
  public final ImageView ivDescImage;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * A ShapeRelativeLayout child; the layout element with this id must be that class, as the lookup
   * in bind casts to it.
   */
  @NonNull
  public final ShapeRelativeLayout rlImageContent;

  @NonNull
  public final ShapeTextView tvCommentContent;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvPostContent;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  /**
   * Only bind calls this, after all twelve lookups returned views, so each field assigned below is
   * non-null for the life of the binding.
   */
  private ItemInteractiveLikeBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivAvatar1,
      @NonNull RoundImageView ivAvatar2, @NonNull ImageView ivDescImage,
      @NonNull ShapeImageView ivImage, @NonNull RelativeLayout rlAvatar,
      @NonNull ShapeRelativeLayout rlImageContent, @NonNull ShapeTextView tvCommentContent,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvPostContent,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivDescImage = ivDescImage;
    this.ivImage = ivImage;
    this.rlAvatar = rlAvatar;
    this.rlImageContent = rlImageContent;
    this.tvCommentContent = tvCommentContent;
    this.tvName = tvName;
    this.tvPostContent = tvPostContent;
    this.tvTime = tvTime;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and with no parent-derived LayoutParams; pass a parent through
    // the other overload when the item goes into a list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the item root itself; with true, inflate would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_interactive_like, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because it is dereferenced without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The id variable is set before each search and left unchanged on a miss, so breaking out
    // carries the failing id to the error path. Example: if rlImageContent is missing, id equals
    // R.id.rlImageContent and the five lookups after it never run.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      RoundImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivDescImage;
      // A plain ImageView, unlike the Shape and Round widgets around it; a different class under
      // this id throws ClassCastException during the assignment.
      ImageView ivDescImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDescImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rlImageContent;
      ShapeRelativeLayout rlImageContent = ViewBindings.findChildViewById(rootView, id);
      if (rlImageContent == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      ShapeTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      ShapeTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only if no lookup broke out.
      return new ItemInteractiveLikeBinding((LinearLayout) rootView, ivAvatar, ivAvatar1, ivAvatar2,
          ivDescImage, ivImage, rlAvatar, rlImageContent, tvCommentContent, tvName, tvPostContent,
          tvTime, tvVideoDuration);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
