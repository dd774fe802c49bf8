/*
 * Wraps the inflated rc_ext_sub_menu_item layout and holds typed references to its root
 * LinearLayout, a divider view and a title text view. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and pass the result to bind, or they call bind
 * directly on a view that is already inflated. bind finds each child by ID and throws as soon as
 * one is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcExtSubMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rcSubMenuDividerLine;

  @NonNull
  public final ShapeTextView rcSubMenuTitle;

  private RcExtSubMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull View rcSubMenuDividerLine, @NonNull ShapeTextView rcSubMenuTitle) {
    this.rootView = rootView;
    this.rcSubMenuDividerLine = rcSubMenuDividerLine;
    this.rcSubMenuTitle = rcSubMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtSubMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. The view is
    // added by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_ext_sub_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtSubMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if the title is absent, id equals
    // R.id.rc_sub_menu_title and its resource name ends up in the message.
    missingId: {
      id = R.id.rc_sub_menu_divider_line;
      View rcSubMenuDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (rcSubMenuDividerLine == null) {
        break missingId;
      }

      id = R.id.rc_sub_menu_title;
      ShapeTextView rcSubMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcSubMenuTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException.
      return new RcExtSubMenuItemBinding((LinearLayout) rootView, rcSubMenuDividerLine,
          rcSubMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
