/*
 * Holds typed references to the children of the popup_two_button layout, whose root is a
 * ShapeLinearLayout: four ShapeTextViews and a plain View named viewCenter. Callers either inflate
 * the layout through one of the inflate overloads or pass an already inflated tree to bind. Both
 * routes end in bind, which looks up every child by id before the private constructor runs, so a
 * returned binding never holds a null field. The fields are final, so one binding stays tied to
 * the view tree it was built from.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final View viewCenter;

  private PopupTwoButtonBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvTitle, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and the caller must add
    // the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root. Attaching is done
    // one step later by addView, so attachToParent set to true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.popup_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTwoButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The lookups run in the order cancel, confirm, content, title, center. If both tvCancel and
    // tvTitle were absent, the error would name tvCancel, because the first failed check leaves
    // the block.
    missingId: {
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShapeLinearLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new PopupTwoButtonBinding((ShapeLinearLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle, viewCenter);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
