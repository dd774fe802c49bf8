/*
 * Maps the item_user_label_conatct layout onto typed fields: a plain LinearLayout root holding a
 * ConstraintLayout, two ImageViews and a ShapeTextView. inflate builds the tree and delegates to
 * bind, which resolves each child by ID in declaration order. bind then either constructs the
 * binding or throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemUserLabelConatctBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvLabel;

  private ItemUserLabelConatctBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAdd, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvLabel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelConatctBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelConatctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the inflated root rather than parent, which bind needs, and
    // a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.item_user_label_conatct, parent, false);
    // parent is dereferenced when attaching, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelConatctBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // Lookup order fixes which ID is reported: if clContent and ivClose are both missing,
      // clContent is named.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException, and every child has
      // been found by this point.
      return new ItemUserLabelConatctBinding((LinearLayout) rootView, clContent, ivAdd, ivClose,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
