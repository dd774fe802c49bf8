/*
 * Binds the views of the activity_edit_group_notice layout: an inflate overload builds the tree,
 * and bind finds its three required children by id and keeps them in final fields alongside the
 * LinearLayout root. The lookups run in a fixed order, and the first absent one aborts binding
 * with an exception that names the missing id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityEditGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etGroupNotice;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ShapeTextView tvNoticeCount;

  private ActivityEditGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etGroupNotice, @NonNull FrameLayout flKeyboard,
      @NonNull ShapeTextView tvNoticeCount) {
    this.rootView = rootView;
    this.etGroupNotice = etGroupNotice;
    this.flKeyboard = flKeyboard;
    this.tvNoticeCount = tvNoticeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attaching, so the root gets no layout params from
    // a parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etGroupNotice;
      ShapeEditText etGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (etGroupNotice == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.tvNoticeCount;
      ShapeTextView tvNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      // All three views are non-null here; the cast of rootView to LinearLayout throws
      // ClassCastException if bind is given a view of another type.
      return new ActivityEditGroupNoticeBinding((LinearLayout) rootView, etGroupNotice, flKeyboard,
          tvNoticeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; e.g. a layout lacking
    // tvNoticeCount fails with that name after the first two lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
