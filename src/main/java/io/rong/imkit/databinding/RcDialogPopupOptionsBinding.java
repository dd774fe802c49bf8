/*
 * Wraps the inflated options-popup layout, a RelativeLayout root holding one ListView, so callers
 * reach that list through a typed field instead of looking it up by id. Either inflate overload
 * builds the view tree and passes it to bind. bind resolves the list once and throws a
 * NullPointerException naming the id when the layout lacks it.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcDialogPopupOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView rcListDialogPopupOptions;

  private RcDialogPopupOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView rcListDialogPopupOptions) {
    this.rootView = rootView;
    this.rcListDialogPopupOptions = rcListDialogPopupOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the parent supply layout params without
    // attaching. Attaching happens separately below, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.rc_dialog_popup_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_list_dialog_popup_options;
      ListView rcListDialogPopupOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcListDialogPopupOptions == null) {
        break missingId;
      }

      return new RcDialogPopupOptionsBinding((RelativeLayout) rootView, rcListDialogPopupOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
