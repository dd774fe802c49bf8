/*
 * Binds the activity_clear_message layout, which holds three shape text views. Both inflate
 * overloads delegate to bind. bind finds the three views by id in order and returns a binding only
 * when all are present; a missing one produces a NullPointerException that names its id.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityClearMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvClearAll;

  @NonNull
  public final ShapeTextView tvClearHalfYear;

  @NonNull
  public final ShapeTextView tvClearOneYear;

  private ActivityClearMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvClearAll, @NonNull ShapeTextView tvClearHalfYear,
      @NonNull ShapeTextView tvClearOneYear) {
    this.rootView = rootView;
    this.tvClearAll = tvClearAll;
    this.tvClearHalfYear = tvClearHalfYear;
    this.tvClearOneYear = tvClearOneYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Adding the view to
    // the parent happens on the next lines, and only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_clear_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this labeled block leaves the failing
    // view's id behind. For example, if tvClearAll is found but tvClearHalfYear is not, id is
    // R.id.tvClearHalfYear.
    missingId: {
      id = R.id.tvClearAll;
      ShapeTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvClearHalfYear;
      ShapeTextView tvClearHalfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHalfYear == null) {
        break missingId;
      }

      id = R.id.tvClearOneYear;
      ShapeTextView tvClearOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvClearOneYear == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root view must be a LinearLayout for the
      // cast to succeed.
      return new ActivityClearMessageBinding((LinearLayout) rootView, tvClearAll, tvClearHalfYear,
          tvClearOneYear);
    }
    // Reached only by a break. The resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
