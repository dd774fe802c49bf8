/*
 * Binds the portrait image and the name text of the rc_contact_item layout to typed fields under a
 * ConstraintLayout root. inflate creates the view tree, and bind checks both children by id before
 * building the binding. If either is missing, bind throws with the name of whichever was missing
 * first.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactPortrait;

  @NonNull
  public final ShapeTextView tvContactName;

  private RcContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactPortrait, @NonNull ShapeTextView tvContactName) {
    this.rootView = rootView;
    this.ivContactPortrait = ivContactPortrait;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params while leaving attachment to addView. addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcContactItemBinding bind(@NonNull View rootView) {
    int id;
    // The portrait is looked up before the name, so when both are absent the exception names
    // iv_contact_portrait.
    missingId: {
      id = R.id.iv_contact_portrait;
      ImageView ivContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPortrait == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      ShapeTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new RcContactItemBinding((ConstraintLayout) rootView, ivContactPortrait,
          tvContactName);
    }
    // This runs only after a break, with id holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
