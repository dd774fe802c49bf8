/*
 * Binds a title bar layout made of one left image, three right images and left, right and title
 * texts. inflate requires a non-null parent, attaches the layout's children to it and binds the
 * parent, so getRoot hands back the caller's own container. bind tries the seven ids in
 * declaration order and throws on the first one absent, so a caller gets either a complete binding
 * or none at all.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeTextView;

import java.util.Objects;

public final class KtxTitlebarBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller supplied, not a view created
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final ImageView ivRightImage2;

  @NonNull
  public final ImageView ivRightImage3;

  @NonNull
  public final ShapeTextView tvLeftText;

  @NonNull
  public final ShapeTextView tvRightText;

  @NonNull
  public final ShapeTextView tvTitle;

  private KtxTitlebarBinding(@NonNull View rootView, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivRightImage2,
      @NonNull ImageView ivRightImage3, @NonNull ShapeTextView tvLeftText,
      @NonNull ShapeTextView tvRightText, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.ivRightImage2 = ivRightImage2;
    this.ivRightImage3 = ivRightImage3;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since with a null parent the children would not be attached and
    // bind(parent) could not run.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout._ktx_titlebar, parent);
    return KtxTitlebarBinding.bind(parent);
  }

  @NonNull
  public static KtxTitlebarBinding bind(@NonNull View rootView) {
    // Example: if ivRightImage3 is absent, the first three lookups succeed, id is left at
    // ivRightImage3, and the exception message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.ivLeftImage;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ivRightImage2;
      ImageView ivRightImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage2 == null) {
        break missingId;
      }

      id = R.id.ivRightImage3;
      ImageView ivRightImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage3 == null) {
        break missingId;
      }

      id = R.id.tvLeftText;
      ShapeTextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      ShapeTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is private and called only here, so every binding that exists has all
      // seven fields non-null.
      return new KtxTitlebarBinding(rootView, ivLeftImage, ivRightImage, ivRightImage2,
          ivRightImage3, tvLeftText, tvRightText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
