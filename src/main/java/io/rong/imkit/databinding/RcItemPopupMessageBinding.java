/*
 * Binds the rc_item_popup_message layout: a LinearLayout root with an image view and a text view.
 * Both inflate overloads create the views and delegate to bind. bind looks up iv_rc_image, then
 * iv_rc_text, and wraps them with the root in an immutable holder. It throws a
 * NullPointerException that names the first ID it cannot find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemPopupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRcImage;

  @NonNull
  public final ShapeTextView ivRcText;

  private RcItemPopupMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRcImage,
      @NonNull ShapeTextView ivRcText) {
    this.rootView = rootView;
    this.ivRcImage = ivRcImage;
    this.ivRcText = ivRcText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: no container, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. The optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPopupMessageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the missing view's ID here.
    int id;
    missingId: {
      id = R.id.iv_rc_image;
      ImageView ivRcImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRcImage == null) {
        break missingId;
      }

      id = R.id.iv_rc_text;
      ShapeTextView ivRcText = ViewBindings.findChildViewById(rootView, id);
      if (ivRcText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new RcItemPopupMessageBinding((LinearLayout) rootView, ivRcImage, ivRcText);
    }
    // If both views are missing, only iv_rc_image is reported, since the block exits at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
