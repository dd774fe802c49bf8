/*
 * Binds a bottom hot-rank popup layout: a ShapeLinearLayout root holding a close image, a
 * RecyclerView and a StateLayout. inflate creates the tree and forwards its root to bind. bind
 * resolves the three children in field order. It builds the binding only when every child is found
 * and throws otherwise, so callers never see a null field.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.statelayout.StateLayout;

public final class PopupBottomHotRankBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  private PopupBottomHotRankBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomHotRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomHotRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater; attaching is done by addView only when requested, and a
    // null parent in that case fails at the call.
    View root = inflater.inflate(R.layout.popup_bottom_hot_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomHotRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The expected class comes from the assignment target: a view under this id that is not an
      // ImageView causes a ClassCastException instead of the missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If both ivClose and recyclerView are present but stateLayout is not, id is left at
      // R.id.stateLayout and that name is the one reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ShapeLinearLayout.
      return new PopupBottomHotRankBinding((ShapeLinearLayout) rootView, ivClose, recyclerView,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
