/*
 * Gives typed access to the rc_reference_popupwindow layout: a single ShapeTextView under a
 * FrameLayout root. Both inflate overloads end in bind. bind looks up rc_reference_window_text
 * among the root's children and throws if it is absent, so the field is never null after
 * construction.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcReferencePopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView rcReferenceWindowText;

  private RcReferencePopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView rcReferenceWindowText) {
    this.rootView = rootView;
    this.rcReferenceWindowText = rcReferenceWindowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferencePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferencePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but does not receive the view during inflation. A true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_reference_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferencePopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so on a break id is always rc_reference_window_text.
    missingId: {
      id = R.id.rc_reference_window_text;
      ShapeTextView rcReferenceWindowText = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceWindowText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new RcReferencePopupwindowBinding((FrameLayout) rootView, rcReferenceWindowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
