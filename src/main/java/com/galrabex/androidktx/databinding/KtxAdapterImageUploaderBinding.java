/*
 * Binds an image uploader item: a RelativeLayout root with a RoundImageView for the picture and an
 * ImageView close control. inflate builds the item and passes it to bind. bind finds close and
 * then image, and throws with the name of the first absent id. The two views are only exposed once
 * both are found.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.RoundImageView;

public final class KtxAdapterImageUploaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundImageView image;

  /**
   * The constructor is private, so both children are guaranteed non-null by bind before
   * construction.
   */
  private KtxAdapterImageUploaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxAdapterImageUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxAdapterImageUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching needs a non-null parent and happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout._ktx_adapter_image_uploader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxAdapterImageUploaderBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The order of lookups decides the message: close is checked first, so if both views are
    // missing the exception names close, not image.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout.
      return new KtxAdapterImageUploaderBinding((RelativeLayout) rootView, close, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
