/*
 * Binds the rc_item_public_service_list layout: a LinearLayout root with introduction and name
 * text views and a portrait image. Both inflate overloads produce the root and pass it to bind.
 * bind looks up introduction, name and portrait in that order and stops at the first one missing.
 * Only when all three exist does it return the immutable holder.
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

public final class RcItemPublicServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView introduction;

  @NonNull
  public final ShapeTextView name;

  @NonNull
  public final ImageView portrait;

  private RcItemPublicServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView introduction, @NonNull ShapeTextView name,
      @NonNull ImageView portrait) {
    this.rootView = rootView;
    this.introduction = introduction;
    this.name = name;
    this.portrait = portrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. attachToParent only triggers the addView below, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.rc_item_public_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the failure message names the first absent view.
    int id;
    missingId: {
      id = R.id.introduction;
      ShapeTextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.name;
      // If the view with this ID is not a ShapeTextView, the assignment throws ClassCastException
      // rather than breaking.
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      // All three lookups succeeded here, and the root cast requires a LinearLayout.
      return new RcItemPublicServiceListBinding((LinearLayout) rootView, introduction, name,
          portrait);
    }
    // For example, with introduction present but name and portrait absent, the message names name,
    // because the block exits at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
