/*
 * Wraps the rc_share_location_message layout, whose root is itself a ShapeTextView. The root is
 * therefore exposed both through getRoot() and as rcLocation, and bind needs no child lookups.
 * Both inflate overloads end in bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcShareLocationMessageBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView rcLocation;

  private RcShareLocationMessageBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView rcLocation) {
    this.rootView = rootView;
    this.rcLocation = rcLocation;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcShareLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcShareLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. A true attachToParent adds the view
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_share_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcShareLocationMessageBinding bind(@NonNull View rootView) {
    // With no ID lookups, this explicit check is what turns a null root into an immediate
    // NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ShapeTextView. The same object then
    // fills both fields, so rcLocation and getRoot() always match.
    ShapeTextView rcLocation = (ShapeTextView) rootView;

    return new RcShareLocationMessageBinding((ShapeTextView) rootView, rcLocation);
  }
}
