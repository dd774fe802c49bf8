/*
 * Binds the item_image_selector layout, a FrameLayout root holding three views: a ShapeFrameLayout
 * close target, a RoundImageView image and an ImageView tag. inflate builds the layout and passes
 * its root to bind, which finds each view under it. bind returns a complete binding, or throws
 * with the first missing id's name, so callers never see a null field.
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
import com.galrabex.androidktx.widget.ShapeFrameLayout;

public final class ItemImageSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flClose;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivVideoTag;

  private ItemImageSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout flClose, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivVideoTag) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivImage = ivImage;
    this.ivVideoTag = ivVideoTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns the layout root itself; a true
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_image_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flClose;
      // findChildViewById searches only beneath the root, never matching the root itself.
      ShapeFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivVideoTag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemImageSelectorBinding((FrameLayout) rootView, flClose, ivImage, ivVideoTag);
    }
    // Turns the stored id into a readable resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
