/*
 * Binds the activity_group_list layout to six typed child views plus its LinearLayout root. Both
 * inflate overloads inflate with attach false, optionally add the root to a parent, and then call
 * bind. bind looks up each child in field order and throws, naming the first id it cannot find.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Immutable once built; instances come only from bind.
 */
public final class ActivityGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvGroupNumber;

  @NonNull
  public final ShapeTextView tvSearchResult;

  /**
   * Called only from bind, after all six children have been found, so no argument is null.
   */
  private ActivityGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccount, @NonNull ImageView ivSearch, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvGroupNumber,
      @NonNull ShapeTextView tvSearchResult) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.ivSearch = ivSearch;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tvGroupNumber = tvGroupNumber;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means no parent-type LayoutParams are built for the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added to parent just
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction fails with ClassCastException.
   */
  @NonNull
  public static ActivityGroupListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the failing view. A view
      // of the wrong class with this id throws ClassCastException rather than being treated as
      // missing.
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

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGroupNumber;
      ShapeTextView tvGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNumber == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      ShapeTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded.
      return new ActivityGroupListBinding((LinearLayout) rootView, etAccount, ivSearch, llEmpty,
          recyclerView, tvGroupNumber, tvSearchResult);
    }
    // Example: if etAccount, ivSearch and llEmpty are found but recyclerView is not, id holds
    // R.id.recyclerView, and the message ends with a name of the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
