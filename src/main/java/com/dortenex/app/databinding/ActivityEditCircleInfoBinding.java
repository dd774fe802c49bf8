/*
 * Holds typed references to the views of the activity_edit_circle_info layout. Both inflate
 * overloads build the view tree and hand it to bind, which looks up five required children by id
 * and stores them in final fields, so a binding never exists with any of them unset. A missing
 * child makes bind throw instead of returning.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityEditCircleInfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the passed view to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCircleName;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ShapeTextView tvDesNum;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvNum;

  private ActivityEditCircleInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCircleName, @NonNull EditText etDescribe,
      @NonNull ShapeTextView tvDesNum, @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvNum) {
    this.rootView = rootView;
    this.etCircleName = etCircleName;
    this.etDescribe = etDescribe;
    this.tvDesNum = tvDesNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while attach stays false so
    // the root is added below at most once; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCircleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, then leaves the labeled block on null, so the code
    // after the block reports the first missing view in this order; e.g. if etDescribe is absent,
    // the error names its id and the later views are not searched.
    missingId: {
      id = R.id.etCircleName;
      EditText etCircleName = ViewBindings.findChildViewById(rootView, id);
      if (etCircleName == null) {
        break missingId;
      }

      id = R.id.etDescribe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.tvDesNum;
      ShapeTextView tvDesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDesNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActivityEditCircleInfoBinding((LinearLayout) rootView, etCircleName, etDescribe,
          tvDesNum, tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
