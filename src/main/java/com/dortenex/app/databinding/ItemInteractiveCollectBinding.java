/*
 * Collects the views of the item_interactive_collect layout into one object, so callers reach each
 * child through a typed final field. Both inflate overloads end in the three-argument version,
 * which inflates the layout and passes the root to bind. bind can also be called on a view
 * inflated elsewhere. bind looks up eleven children in a fixed order and builds the binding only
 * if every one is found, so a layout that lacks an id fails here, with that id's name, and not
 * later through a null field.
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

public final class ItemInteractiveCollectBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the cast in bind requires the layout's top element
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once by the private constructor, and only bind
   * reaches that constructor after each lookup returned non-null.
   */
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

  @NonNull
  public final ShapeRelativeLayout rlImage;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvPostContent;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  private ItemInteractiveCollectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivAvatar1,
      @NonNull RoundImageView ivAvatar2, @NonNull ImageView ivDescImage,
      @NonNull ShapeImageView ivImage, @NonNull RelativeLayout rlAvatar,
      @NonNull ShapeRelativeLayout rlImage, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvPostContent, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivDescImage = ivDescImage;
    this.ivImage = ivImage;
    this.rlAvatar = rlAvatar;
    this.rlImage = rlImage;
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
  public static ItemInteractiveCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the root's LayoutParams and the
    // returned View is the item root; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.item_interactive_collect, parent, false);
    if (attachToParent) {
      // parent is used without a check, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // and the remaining lookups are skipped. Example: if ivAvatar and ivAvatar1 are found but
    // ivAvatar2 is absent, id ends as R.id.ivAvatar2.
    missingId: {
      id = R.id.ivAvatar;
      // The generic result takes the declared type, so a child with this id but of another widget
      // class throws ClassCastException here and does not take the break.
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

      id = R.id.rlImage;
      ShapeRelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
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

      // Reached only when all eleven lookups succeeded.
      return new ItemInteractiveCollectBinding((LinearLayout) rootView, ivAvatar, ivAvatar1,
          ivAvatar2, ivDescImage, ivImage, rlAvatar, rlImage, tvName, tvPostContent, tvTime,
          tvVideoDuration);
    }
    // Reached only through a break; getResourceName turns the stored int into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
