/*
 * Binds recycler_player_control_view, a RelativeLayout root with one required ImageView, ivPlay.
 * The inflate overloads build the tree and pass it to bind. bind looks up ivPlay and exposes the
 * root twice: through getRoot and through the public field rlRoot.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;

public final class RecyclerPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlRoot;

  private RecyclerPlayerControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters because attachToRoot is false. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // ivPlay is the only child that is looked up, so it is the only id a failure can report.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // rlRoot is the root view itself, not a looked-up child, so it can never be missing and
      // needs no check. rlRoot and getRoot() return the same object. This cast is also where a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new RecyclerPlayerControlViewBinding((RelativeLayout) rootView, ivPlay, rlRoot);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
