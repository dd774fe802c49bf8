/*
 * Binds the popup_bottom_select layout, a ShapeLinearLayout root with cancel, recognize and save
 * text views, to typed fields. Each inflate overload ends in bind. bind finds the three text views
 * by ID and throws at the first missing one, so a returned binding holds all three.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class PopupBottomSelectBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvRecognize;

  @NonNull
  public final ShapeTextView tvSave;

  private PopupBottomSelectBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvRecognize,
      @NonNull ShapeTextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRecognize = tvRecognize;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it on request. Passing the
    // parent still lets it generate the root's layout params. A true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSelectBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    // Checked in order cancel, recognize, save. If recognize and save are both missing, only
    // recognize is reported.
    missingId: {
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRecognize;
      ShapeTextView tvRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognize == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root is not a ShapeLinearLayout.
      return new PopupBottomSelectBinding((ShapeLinearLayout) rootView, tvCancel, tvRecognize,
          tvSave);
    }
    // getResourceName yields the package:type/name string used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
