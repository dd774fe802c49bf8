/*
 * Binds the custom picker dialog layout, whose root is a ShapeLinearLayout, to fields for its
 * confirm button, picker container and switch. inflate builds R.layout.dialog_pickerview_custom
 * and always ends in bind. bind looks each child up by id in a fixed order and either returns a
 * binding with all three set or throws, naming the first missing id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class DialogPickerviewCustomBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final FrameLayout pickerContainer;

  @NonNull
  public final Switch switchPicker;

  private DialogPickerviewCustomBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnConfirm, @NonNull FrameLayout pickerContainer,
      @NonNull Switch switchPicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.pickerContainer = pickerContainer;
    this.switchPicker = switchPicker;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerviewCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerviewCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. The view is added by hand below, so a null
    // parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_pickerview_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerviewCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_confirm keeps its underscore in the resource id, while the field is btnConfirm.
      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.pickerContainer;
      FrameLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.switchPicker;
      Switch switchPicker = ViewBindings.findChildViewById(rootView, id);
      if (switchPicker == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type raises ClassCastException here
      // rather than the missing-view exception.
      return new DialogPickerviewCustomBinding((ShapeLinearLayout) rootView, btnConfirm,
          pickerContainer, switchPicker);
    }
    // Here id is the id of the first view that was not found. getResourceName turns it into its
    // full resource name for the message, so a missing switch reports switchPicker, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
