/*
 * Binds a version-update popup layout whose root is a CardView holding an info text, cancel and ok
 * texts and a plain view vv. inflate builds a new root, optionally adds it to parent, and hands it
 * to bind, which looks up the four children in a fixed order, casts the root to CardView and
 * throws with the first missing id's resource name.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvInfo;

  @NonNull
  public final ShapeTextView tvOk;

  /**
   * Typed as a plain View, so the lookup accepts a view of any type carrying the vv id.
   */
  @NonNull
  public final View vv;

  private PopupVersionUpdateBinding(@NonNull CardView rootView, @NonNull ShapeTextView tvCancel,
      @NonNull ShapeTextView tvInfo, @NonNull ShapeTextView tvOk, @NonNull View vv) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvOk = tvOk;
    this.vv = vv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root built with no parent, so any placement is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._popup_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here use snake case, tv_cancel for tvCancel and likewise below, so the layout ids must
      // keep that form for these lookups to succeed.
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ShapeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vv;
      View vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      return new PopupVersionUpdateBinding((CardView) rootView, tvCancel, tvInfo, tvOk, vv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
