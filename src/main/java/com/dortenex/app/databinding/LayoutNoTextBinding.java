/*
 * Wraps the layout_no_text resource: a LinearLayout root with a single ShapeTextView, tvSearch,
 * inside it. The inflate overloads inflate that layout and give the root to bind. bind finds
 * tvSearch by ID and builds the binding through the private constructor, or throws with the ID's
 * name when the view is absent.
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

public final class LayoutNoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvSearch;

  /**
   * Private, so bind is the only caller and has already checked tvSearch for null before this
   * runs.
   */
  private LayoutNoTextBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_no_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tvSearch;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast only after tvSearch is found; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new LayoutNoTextBinding((LinearLayout) rootView, tvSearch);
    }
    // Reports the failed ID by full resource name, for example
    // "com.dortenex.app:id/tvSearch". This fails at bind time instead of at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
