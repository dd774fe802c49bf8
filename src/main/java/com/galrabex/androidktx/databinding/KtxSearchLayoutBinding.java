/*
 * Binds a search layout made of an input field, a clear icon and a left and a right search icon.
 * inflate requires a parent, inflates the layout into it and binds that same parent, so getRoot
 * returns the caller's container rather than a new view. bind looks up the four views in the order
 * etContent, ivClear, ivSearchLeft, ivSearchRight and stops at the first one absent, throwing with
 * that view's resource name.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;

import java.util.Objects;

public final class KtxSearchLayoutBinding implements ViewBinding {
  /**
   * Holds the container given to inflate or bind; the child views below are all found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearchLeft;

  @NonNull
  public final ImageView ivSearchRight;

  private KtxSearchLayoutBinding(@NonNull View rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearchLeft, @NonNull ImageView ivSearchRight) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivSearchLeft = ivSearchLeft;
    this.ivSearchRight = ivSearchRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout._ktx_search_layout, parent);
    return KtxSearchLayoutBinding.bind(parent);
  }

  @NonNull
  public static KtxSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field etContent is filled from the id et_content, so renaming that id in the layout
      // breaks this lookup.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearchLeft;
      ImageView ivSearchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLeft == null) {
        break missingId;
      }

      id = R.id.ivSearchRight;
      ImageView ivSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchRight == null) {
        break missingId;
      }

      return new KtxSearchLayoutBinding(rootView, etContent, ivClear, ivSearchLeft, ivSearchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
