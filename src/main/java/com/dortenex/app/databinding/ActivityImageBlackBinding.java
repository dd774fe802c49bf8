/*
 * Holds the views of the activity_image_black layout in fields: a back ImageView, a zoomable
 * PhotoView and a ShapeTextView. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each child by ID once and throws at once if one is absent. getRoot returns the
 * LinearLayout, ready for setContentView or for adding to a parent.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.luck.picture.lib.photoview.PhotoView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityImageBlackBinding implements ViewBinding {
  /**
   * This is the view bind received. getRoot hands it back, so the whole layout stays reachable
   * from the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ShapeTextView tvPhoto;

  private ActivityImageBlackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull PhotoView ivPhoto, @NonNull ShapeTextView tvPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // root without adding it yet. The add happens only below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBlackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID goes into id before its lookup, so a break leaves id naming the first view not
      // found. For example, if ivBack exists but ivPhoto does not, the exception names ivPhoto.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      PhotoView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      ShapeTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new ActivityImageBlackBinding((LinearLayout) rootView, ivBack, ivPhoto, tvPhoto);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
