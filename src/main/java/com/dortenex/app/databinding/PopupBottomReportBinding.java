/*
 * Binds a bottom report popup layout: a ShapeLinearLayout root holding a report row and a confirm
 * text view. inflate builds the tree and passes the root to bind. bind resolves both children by
 * id before it creates the binding, and throws on the first one that is absent.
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

public final class PopupBottomReportBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llReport;

  @NonNull
  public final ShapeTextView tvConfirm;

  private PopupBottomReportBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeLinearLayout llReport, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.llReport = llReport;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; the root is attached afterwards through addView only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // llReport has the same class as the root, but findChildViewById searches only below
      // rootView. The llReport id must therefore sit on a descendant; an id set only on the root
      // counts as missing.
      id = R.id.llReport;
      ShapeLinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root given to bind must be a ShapeLinearLayout, or this cast throws
      // ClassCastException.
      return new PopupBottomReportBinding((ShapeLinearLayout) rootView, llReport, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
