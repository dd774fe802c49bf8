/*
 * Gives typed access to the views of the activity_search_contact layout: a search edit field, a
 * search icon, a SearchResultView and a cancel text view under a LinearLayout root. inflate turns
 * the layout resource into a view tree and passes it to bind. bind can also be used on a tree
 * inflated elsewhere. It resolves the four IDs in order and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.SearchResultView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivitySearchContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final ImageView ivSearch;

  /**
   * SearchResultView is an app widget; this class only stores the reference found by bind.
   */
  @NonNull
  public final SearchResultView searchResult;

  @NonNull
  public final ShapeTextView tvCancel;

  private ActivitySearchContactBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccount, @NonNull ImageView ivSearch,
      @NonNull SearchResultView searchResult, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivSearch = ivSearch;
    this.searchResult = searchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContactBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.etAccount;
      ShapeEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchResult;
      // If the two lookups before this one fail, the error names the earliest of them, because the
      // block exits at the first null and this line never runs.
      SearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySearchContactBinding((LinearLayout) rootView, etAccount, ivSearch,
          searchResult, tvCancel);
    }
    // The message contains the resource name, e.g. "com.dortenex.app:id/searchResult".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
