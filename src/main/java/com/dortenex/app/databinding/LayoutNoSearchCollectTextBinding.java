/*
 * Gives typed access to the layout_no_search_collect_text resource, a LinearLayout root holding
 * one ShapeTextView under the ID tvSearch. Both inflate overloads build that hierarchy and pass
 * its root to bind. bind checks that tvSearch exists, then hands the root and that view to the
 * private constructor, so any instance holds both as non-null.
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

public final class LayoutNoSearchCollectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvSearch;

  private LayoutNoSearchCollectTextBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSearchCollectTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSearchCollectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; the root is attached by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_no_search_collect_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSearchCollectTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tvSearch;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when tvSearch was found; a root that is not a LinearLayout makes this cast
      // throw a ClassCastException.
      return new LayoutNoSearchCollectTextBinding((LinearLayout) rootView, tvSearch);
    }
    // id holds the ID that failed, reported as its full resource name, for example
    // "com.dortenex.app:id/tvSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
