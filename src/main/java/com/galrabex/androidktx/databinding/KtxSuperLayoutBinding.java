/*
 * Binds a bar layout with left, center and right slots: three image views, a left linear layout
 * and four shaped text views. inflate checks parent, inflates the layout into it with attaching
 * on, and then binds the parent itself, so all eight views must be descendants of that container.
 * bind resolves the views one by one in a fixed order and returns a binding only when all eight
 * are found; otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeTextView;

import java.util.Objects;

public final class KtxSuperLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; when created through inflate, that is the caller's
   * parent.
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
  public final LinearLayout llLeft;

  @NonNull
  public final ShapeTextView tvCenterText;

  @NonNull
  public final ShapeTextView tvLeftSubText;

  @NonNull
  public final ShapeTextView tvLeftText;

  @NonNull
  public final ShapeTextView tvRightText;

  private KtxSuperLayoutBinding(@NonNull View rootView, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull ImageView ivRightImage2,
      @NonNull LinearLayout llLeft, @NonNull ShapeTextView tvCenterText,
      @NonNull ShapeTextView tvLeftSubText, @NonNull ShapeTextView tvLeftText,
      @NonNull ShapeTextView tvRightText) {
    this.rootView = rootView;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.ivRightImage2 = ivRightImage2;
    this.llLeft = llLeft;
    this.tvCenterText = tvCenterText;
    this.tvLeftSubText = tvLeftSubText;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxSuperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because the layout is added to parent here, calling inflate twice on the same parent adds a
    // second set of children, and bind then picks up the first match findChildViewById reaches,
    // which is in the first set.
    inflater.inflate(R.layout._ktx_super_layout, parent);
    return KtxSuperLayoutBinding.bind(parent);
  }

  @NonNull
  public static KtxSuperLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break and names the view that
    // was not found.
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

      // llLeft is the only lookup typed as a LinearLayout; a view with this id of another type
      // fails with a ClassCastException, not the missing-id exception.
      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tvCenterText;
      ShapeTextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterText == null) {
        break missingId;
      }

      id = R.id.tvLeftSubText;
      ShapeTextView tvLeftSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSubText == null) {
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

      return new KtxSuperLayoutBinding(rootView, ivLeftImage, ivRightImage, ivRightImage2, llLeft,
          tvCenterText, tvLeftSubText, tvLeftText, tvRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
