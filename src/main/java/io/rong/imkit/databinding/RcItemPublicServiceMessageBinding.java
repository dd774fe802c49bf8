/*
 * Binds the rc_item_public_service_message layout: a LinearLayout root with a divider view, an
 * image view and a text view. Both inflate overloads inflate the layout and delegate to bind. bind
 * finds rc_divider, rc_img and rc_txt in order and builds an immutable holder. The first missing
 * ID aborts binding with a NullPointerException that names it.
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

public final class RcItemPublicServiceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rcDivider;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final ShapeTextView rcTxt;

  private RcItemPublicServiceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull View rcDivider, @NonNull ImageView rcImg, @NonNull ShapeTextView rcTxt) {
    this.rootView = rootView;
    this.rcDivider = rcDivider;
    this.rcImg = rcImg;
    this.rcTxt = rcTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.rc_item_public_service_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceMessageBinding bind(@NonNull View rootView) {
    // Holds the last attempted ID so the failure path can name it.
    int id;
    missingId: {
      id = R.id.rc_divider;
      // Typed as a plain View, so any view class carrying rc_divider binds without a cast error.
      View rcDivider = ViewBindings.findChildViewById(rootView, id);
      if (rcDivider == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      ShapeTextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      // Reached only when all three children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RcItemPublicServiceMessageBinding((LinearLayout) rootView, rcDivider, rcImg, rcTxt
          );
    }
    // Lookup order decides which ID is reported. For example, if rc_img and rc_txt are both
    // absent, the message names rc_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
