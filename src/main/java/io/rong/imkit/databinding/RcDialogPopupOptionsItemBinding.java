/*
 * Binds the option-row layout, a LinearLayout root with a single ShapeTextView child, giving row
 * code a typed handle on that text view. inflate builds the row and hands it to bind. bind can
 * also be called directly on a view inflated elsewhere, and it throws with the missing id's
 * resource name if the child is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcDialogPopupOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcDialogPopupItemName;

  private RcDialogPopupOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcDialogPopupItemName) {
    this.rootView = rootView;
    this.rcDialogPopupItemName = rcDialogPopupItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_dialog_popup_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_dialog_popup_item_name;
      // A null result breaks out of the labelled block with id still set to this lookup, so the
      // exception below reports exactly this name. A root that is not a LinearLayout instead fails
      // at the cast with a ClassCastException.
      ShapeTextView rcDialogPopupItemName = ViewBindings.findChildViewById(rootView, id);
      if (rcDialogPopupItemName == null) {
        break missingId;
      }

      return new RcDialogPopupOptionsItemBinding((LinearLayout) rootView, rcDialogPopupItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
