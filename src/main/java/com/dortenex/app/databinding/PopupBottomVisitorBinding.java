/*
 * Binds the views of the popup_bottom_visitor layout to typed fields, so callers can reach them
 * without looking them up again. Both inflate methods build the view tree and pass its root to
 * bind. A caller can also pass an already inflated view to bind directly. bind looks up four child
 * views by id in a fixed order and builds the binding only when all four are found; otherwise it
 * throws. All fields are final and set once in the private constructor, so a binding always points
 * at the same views.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.statelayout.StateLayout;

public final class PopupBottomVisitorBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvVisitorNum;

  private PopupBottomVisitorBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull StateLayout stateLayout,
      @NonNull TextView tvVisitorNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvVisitorNum = tvVisitorNum;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent. The root's own layout parameters from the XML are then not resolved
    // against any container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters and is not attached here, so inflate
    // returns the layout's root rather than the parent. If attachToParent is true while parent is
    // null, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.popup_bottom_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomVisitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.tvVisitorNum;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      // If rootView is not a ShapeLinearLayout, this cast throws ClassCastException, even when all
      // four children were found.
      return new PopupBottomVisitorBinding((ShapeLinearLayout) rootView, ivClose, recyclerView,
          stateLayout, tvVisitorNum);
    }
    // Reached only through a break, with id holding the last id tried. For example, if ivClose
    // exists but recyclerView does not, the message carries the full resource name of
    // recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
