/*
 * Maps the popup_bottom_comment_manager layout onto typed fields: five text views and one plain
 * View under a ShapeLinearLayout root. inflate inflates the layout and hands the root to bind,
 * which looks up tvCancel, tvCopy, tvDelete, tvReply, tvReport and viewDelete in that order and
 * builds the binding only when all six exist. The first absent id stops the lookups and is named
 * in a NullPointerException.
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

public final class PopupBottomCommentManagerBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvCopy;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final ShapeTextView tvReport;

  /**
   * Declared as plain View, so callers get only View methods on it; bind looks it up with the same
   * type, so any view class in the layout satisfies it.
   */
  @NonNull
  public final View viewDelete;

  private PopupBottomCommentManagerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvCopy,
      @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView tvReply,
      @NonNull ShapeTextView tvReport, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomCommentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomCommentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added by addView below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_comment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomCommentManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and the first null breaks out, so with tvCopy and tvReport both
    // absent, the message names tvCopy.
    missingId: {
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      ShapeTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvReply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a
      // ShapeLinearLayout throws ClassCastException here.
      return new PopupBottomCommentManagerBinding((ShapeLinearLayout) rootView, tvCancel, tvCopy,
          tvDelete, tvReply, tvReport, viewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
