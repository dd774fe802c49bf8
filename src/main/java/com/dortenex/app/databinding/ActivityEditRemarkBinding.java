/*
 * Wraps the activity_edit_remark layout's views in a typed holder. Inflating goes through bind,
 * which looks up the ShapeEditText, RoundImageView and ShapeTextView children by id in that order
 * and stores them with the LinearLayout root; the first id that is absent stops binding and is
 * named in the thrown exception.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityEditRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etNickName;

  @NonNull
  public final RoundImageView ivDelete;

  @NonNull
  public final ShapeTextView tvSave;

  private ActivityEditRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etNickName, @NonNull RoundImageView ivDelete,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivDelete = ivDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups break out of this labeled block on the first null; e.g. with etNickName present and
    // ivDelete absent, tvSave is never searched and the error names ivDelete.
    missingId: {
      id = R.id.etNickName;
      ShapeEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      RoundImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityEditRemarkBinding((LinearLayout) rootView, etNickName, ivDelete, tvSave);
    }
    // At this point id holds the failing lookup's resource id, and getResourceName converts it for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
