/*
 * Binds the popup_center_permission_dp layout to the same four ShapeTextView fields and the same
 * ShapeLinearLayout root type that PopupCenterPermissionBinding uses. The inflate methods differ
 * from that class only in the layout resource they inflate, and both lead into bind. bind checks
 * tvCancel, tvContent, tvOpen and tvTitle in order and throws with the name of the first id it
 * cannot find. Because bind checks ids and view classes only, a view tree can satisfy either
 * binding if it has these ids and a ShapeLinearLayout root.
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

public final class PopupCenterPermissionDpBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final ShapeTextView tvTitle;

  private PopupCenterPermissionDpBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvOpen, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterPermissionDpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the XML root are ignored and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterPermissionDpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root and not the
    // parent. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.popup_center_permission_dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterPermissionDpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id appears in the error when more than one view is missing.
      // tvCancel is checked first.
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. A root that is not a ShapeLinearLayout throws
      // ClassCastException here.
      return new PopupCenterPermissionDpBinding((ShapeLinearLayout) rootView, tvCancel, tvContent,
          tvOpen, tvTitle);
    }
    // id still holds the id that failed. getResourceName turns it into a package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
