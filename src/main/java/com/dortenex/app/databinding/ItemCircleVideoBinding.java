/*
 * Binds the item_circle_video layout: a FrameLayout root, also exposed as rlRoot, with required
 * ivImage, ivMute, ivPlay and two duration text views. inflate builds the tree and bind resolves
 * the five children in order. It returns the holder only when all of them exist, and otherwise
 * throws with the name of the first missing ID. ivImage and ivPlay are both RoundImageView, while
 * ivMute is a plain ImageView.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemCircleVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RoundImageView ivPlay;

  /**
   * Same object as rootView, typed FrameLayout to match the cast in bind.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final ShapeTextView tvSingleVideoDuration;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  private ItemCircleVideoBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivMute, @NonNull RoundImageView ivPlay, @NonNull FrameLayout rlRoot,
      @NonNull ShapeTextView tvSingleVideoDuration, @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.rlRoot = rlRoot;
    this.tvSingleVideoDuration = tvSingleVideoDuration;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress, so a break from the labeled block reports the right view.
   * For example, with ivMute absent, the search stops after ivImage and the exception names
   * ivMute, leaving ivPlay and the duration views unchecked.
   */
  @NonNull
  public static ItemCircleVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RoundImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // rlRoot comes from casting the root between the ivPlay and duration lookups, so a wrong
      // root type throws ClassCastException only after the first three children were found.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.tvSingleVideoDuration;
      ShapeTextView tvSingleVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemCircleVideoBinding((FrameLayout) rootView, ivImage, ivMute, ivPlay, rlRoot,
          tvSingleVideoDuration, tvVideoDuration);
    }
    // getResourceName maps the failing id back to its resource name for the message; the method
    // never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
