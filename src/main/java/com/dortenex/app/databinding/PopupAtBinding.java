/*
 * Exposes the views of the popup_at layout as typed fields, with its included title layout wrapped
 * in a nested LayoutCommonTitleDpBinding. The inflate overloads inflate the layout and call bind,
 * which resolves the children by id in declaration order and binds the include as soon as it is
 * found. A PopupAtBinding is returned only when every id resolves; otherwise a
 * NullPointerException names the first one that did not.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class PopupAtBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a nested binding rather than a View; views inside the included layout are reached
   * through this binding object.
   */
  @NonNull
  public final LayoutCommonTitleDpBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerContact;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvEmpty;

  private PopupAtBinding(@NonNull ShapeLinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull LayoutCommonTitleDpBinding layoutTitle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerContact, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.recyclerContact = recyclerContact;
    this.stateLayout = stateLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested bind on the next line.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before llContent and the later ids are looked up, so anything it
      // throws surfaces ahead of their checks; the raw include view itself is not kept.
      LayoutCommonTitleDpBinding binding_layoutTitle = LayoutCommonTitleDpBinding.bind(layoutTitle);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerContact;
      RecyclerView recyclerContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContact == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ShapeTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException for a
      // root that is not a ShapeLinearLayout.
      return new PopupAtBinding((ShapeLinearLayout) rootView, etSearch, ivSearch,
          binding_layoutTitle, llContent, llEmpty, recyclerContact, stateLayout, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
