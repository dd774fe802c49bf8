/*
 * Gives typed access to the popup_invite_code layout: a ShapeEditText, an ImageView and two
 * ShapeTextViews under a ShapeLinearLayout root. The inflate overloads create the tree and bind
 * looks up all four children, returning a binding only when each is present and throwing with the
 * absent view's resource name otherwise.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  /**
   * Typed as ShapeEditText, so the view with this id must be that class or a subclass, or bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ShapeEditText etCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvCode;

  @NonNull
  public final ShapeTextView tvConfirm;

  private PopupInviteCodeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etCode, @NonNull ImageView ivClose, @NonNull ShapeTextView tvCode,
      @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivClose = ivClose;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the view passed to bind is the layout root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.popup_invite_code, parent, false);
    // Attaching happens only here; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteCodeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run etCode, ivClose, tvCode, tvConfirm, and the first one absent is the one
    // reported.
    missingId: {
      id = R.id.etCode;
      ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvCode;
      ShapeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopupInviteCodeBinding((ShapeLinearLayout) rootView, etCode, ivClose, tvCode,
          tvConfirm);
    }
    // getResourceName gives the package:type/entry form of the failed id; a missing etCode, for
    // example, makes the message end with that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
