/*
 * Binds the item_user_label layout to final typed fields: a ShapeLinearLayout root with a
 * ConstraintLayout, two ImageViews and a ShapeTextView beneath it. The inflate overloads create
 * the view tree and pass it to bind. bind resolves every child by ID and either returns a binding
 * or throws, naming the first ID it could not find.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemUserLabelBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvLabel;

  private ItemUserLabelBinding(@NonNull ShapeLinearLayout rootView,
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
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false, inflate returns the layout's root instead of parent, so
    // bind receives the right view, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_user_label, parent, false);
    // parent must be non-null when this flag is true, since attaching dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLabelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // IDs are tried in this order, so if both ivAdd and tvLabel are absent the message names
      // ivAdd.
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

      // The root cast throws ClassCastException if the view is not a ShapeLinearLayout.
      return new ItemUserLabelBinding((ShapeLinearLayout) rootView, clContent, ivAdd, ivClose,
          tvLabel);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
