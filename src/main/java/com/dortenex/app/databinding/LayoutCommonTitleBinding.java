/*
 * Holds the views of the layout_common_title bar: a LinearLayout root with a spacer view, back and
 * right-side icons, and right-side and title ShapeTextViews. inflate creates the views and passes
 * the root to bind, which looks up each child by ID and throws with the resource name of the first
 * one absent. All fields are final and set once in the private constructor, so a binding always
 * points at the views it was built with.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class LayoutCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRightImage;

  /**
   * The same object as the root, exposed under its layout ID rather than found by a child lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView tvRightText;

  @NonNull
  public final ShapeTextView tvTitle;

  private LayoutCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull View fakeTitleBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivRightImage, @NonNull LinearLayout llRoot,
      @NonNull ShapeTextView tvRightText, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.fakeTitleBar = fakeTitleBar;
    this.ivBack = ivBack;
    this.ivRightImage = ivRightImage;
    this.llRoot = llRoot;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in declaration order, and id always holds the one being tested, so a layout
    // missing both ivBack and tvTitle reports ivBack.
    missingId: {
      id = R.id.fakeTitleBar;
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRightImage;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      // The root itself serves as llRoot, so id is not updated and no lookup can fail here; a root
      // that is not a LinearLayout throws ClassCastException instead.
      LinearLayout llRoot = (LinearLayout) rootView;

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

      return new LayoutCommonTitleBinding((LinearLayout) rootView, fakeTitleBar, ivBack,
          ivRightImage, llRoot, tvRightText, tvTitle);
    }
    // Reached only through a break, this turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
