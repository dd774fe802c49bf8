/*
 * Binds the activity_search_group layout to the same four field names and types as
 * ActivitySearchContactBinding, under a LinearLayout root, but inflates and searches a different
 * layout resource. inflate creates the tree, optionally attaches it, and then calls bind. bind
 * looks up etAccount, ivSearch, searchResult and tvCancel in that order. Success gives a binding
 * with every field non-null; failure throws, naming the first ID that is absent.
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

public final class ActivitySearchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SearchResultView searchResult;

  @NonNull
  public final ShapeTextView tvCancel;

  /**
   * Private; bind calls it only after all four lookups have returned non-null views.
   */
  private ActivitySearchGroupBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root because attachToRoot is false; attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGroupBinding bind(@NonNull View rootView) {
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
      // A view with this ID that is not a SearchResultView throws ClassCastException at this
      // assignment instead of taking the break.
      SearchResultView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new ActivitySearchGroupBinding((LinearLayout) rootView, etAccount, ivSearch,
          searchResult, tvCancel);
    }
    // Only a break gets here. The name looks like "com.dortenex.app:id/tvCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
