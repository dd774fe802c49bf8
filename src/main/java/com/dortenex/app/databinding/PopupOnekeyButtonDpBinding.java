/*
 * Binds the popup_onekey_button_dp layout, a ShapeLinearLayout root with four ShapeTextViews and
 * one plain View, to typed fields. The inflate overloads create the tree and pass it to bind; bind
 * can also wrap a tree already inflated. bind returns only when all five children are found, so no
 * field is ever null, and otherwise throws with the first missing id's resource name.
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

public final class PopupOnekeyButtonDpBinding implements ViewBinding {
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

  /**
   * A plain View, so any view class carrying this id satisfies bind; no narrower type is required.
   */
  @NonNull
  public final View viewCenter;

  private PopupOnekeyButtonDpBinding(@NonNull ShapeLinearLayout rootView,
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
  public static PopupOnekeyButtonDpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOnekeyButtonDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root, not parent; attaching follows by
    // hand.
    View root = inflater.inflate(R.layout.popup_onekey_button_dp, parent, false);
    // A null parent here with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOnekeyButtonDpBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The five lookups run in declaration order, ending with viewCenter; a layout lacking only
    // viewCenter fails after the four text views are found, and the message names viewCenter.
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

      // The root cast comes last, so the root type is checked only after all children exist.
      return new PopupOnekeyButtonDpBinding((ShapeLinearLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
