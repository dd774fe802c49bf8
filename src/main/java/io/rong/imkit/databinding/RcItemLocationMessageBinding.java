/*
 * Binds the rc_item_location_message layout, whose root is an RCMessageFrameLayout that also fills
 * rcLayout's role as rcLocation. The layout also holds an image and a content text. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds rc_img, casts the root, then
 * finds rc_location_content, and returns an immutable holder. Any missing ID aborts with a
 * NullPointerException that names it.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final RCMessageFrameLayout rcLocation;

  @NonNull
  public final ShapeTextView rcLocationContent;

  private RcItemLocationMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull ImageView rcImg, @NonNull RCMessageFrameLayout rcLocation,
      @NonNull ShapeTextView rcLocationContent) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcLocation = rcLocation;
    this.rcLocationContent = rcLocationContent;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by the explicit addView below, which throws
    // if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // Records the current lookup so the failure path can report it.
    int id;
    missingId: {
      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // rcLocation is the root, not a child. The cast requires the layout root to be an
      // RCMessageFrameLayout and throws ClassCastException otherwise.
      RCMessageFrameLayout rcLocation = (RCMessageFrameLayout) rootView;

      id = R.id.rc_location_content;
      ShapeTextView rcLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationContent == null) {
        break missingId;
      }

      // rootView and rcLocation refer to the same view.
      return new RcItemLocationMessageBinding((RCMessageFrameLayout) rootView, rcImg, rcLocation,
          rcLocationContent);
    }
    // For example, a layout missing rc_location_content produces a message ending with that
    // resource name, since rc_img was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
