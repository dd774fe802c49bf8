/*
 * Binds the popup_first_enter layout, a ShapeLinearLayout root with four ShapeTextView children,
 * so callers set text and listeners through fields rather than id lookups. inflate creates the
 * tree and passes it to bind, which can also be called on a tree inflated elsewhere. Either way
 * the result is complete or an exception is thrown, never a partly filled binding.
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

public final class PopupFirstEnterBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvOpen;

  @NonNull
  public final ShapeTextView tvTitle;

  private PopupFirstEnterBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvOpen, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFirstEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not applied, so the caller sets them when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFirstEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root even when a parent is given,
    // since bind casts that view.
    View root = inflater.inflate(R.layout.popup_first_enter, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFirstEnterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookups run tvCancel, tvContent, tvOpen, tvTitle; if tvOpen and tvTitle are both absent, id
    // stops at R.id.tvOpen and only that name appears in the error.
    missingId: {
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      ShapeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children share one type, so bind checks only that each id exists with that class,
      // not which text each view shows.
      return new PopupFirstEnterBinding((ShapeLinearLayout) rootView, tvCancel, tvContent, tvOpen,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
