/*
 * Binds the item_circle_photo layout into final non-null fields: a FrameLayout root with two
 * RoundImageView children and a duration text view. inflate feeds the inflated root to bind, which
 * looks up each child by id and throws naming the first one missing.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemCirclePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RoundImageView ivPlay;

  /**
   * Refers to the same object as rootView; it is the root cast to FrameLayout, not a looked-up
   * child.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  private ItemCirclePhotoBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull RoundImageView ivPlay, @NonNull FrameLayout rlRoot,
      @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.rlRoot = rlRoot;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_photo, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RoundImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // No lookup or null check is needed because rlRoot is the root itself; a root that is not a
      // FrameLayout fails this cast with ClassCastException.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.tvVideoDuration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemCirclePhotoBinding((FrameLayout) rootView, ivImage, ivPlay, rlRoot,
          tvVideoDuration);
    }
    // Reached only via break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
