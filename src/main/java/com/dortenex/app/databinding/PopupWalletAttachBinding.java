/*
 * Binds the popup_wallet_attach layout, a ShapeLinearLayout root with one required ShapeTextView,
 * tvContent. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and then call bind. bind is the one place that checks the child exists and builds the
 * binding.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupWalletAttachBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private PopupWalletAttachBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false while passing the parent lets the parent size the root's layout
    // parameters. Only a true attachToParent adds the view, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_wallet_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletAttachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // There is only one required child, so any failure reports the name of tvContent.
    missingId: {
      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ShapeLinearLayout throws ClassCastException at this cast even when
      // tvContent was found.
      return new PopupWalletAttachBinding((ShapeLinearLayout) rootView, tvContent);
    }
    // Resolves the failed id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
