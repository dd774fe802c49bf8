/*
 * Gives typed access to the rc_search_component layout: the search EditText, a FrameLayout, clear
 * and search-icon ImageViews, and a LinearLayout, all under a FrameLayout root. Either inflate
 * overload produces the view and calls bind. bind resolves the five children by ID in a fixed
 * order and returns the binding only if all five are found; otherwise it throws naming the first
 * absent ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcSearchComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout layoutSearch;

  private RcSearchComponentBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout layoutSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.ivClear = ivClear;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSearchComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSearchComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without receiving the view. A true attachToParent adds it
    // by hand afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_search_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSearchComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id changes before each of the five lookups, so a break always leaves it at the first missing
    // view. If et_search and fl_search are found but iv_clear is not, the message names iv_clear.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast throws ClassCastException for
      // anything but a FrameLayout.
      return new RcSearchComponentBinding((FrameLayout) rootView, etSearch, flSearch, ivClear,
          ivSearchIcon, layoutSearch);
    }
    // getResourceName gives the readable name of the missing ID for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
