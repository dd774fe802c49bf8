/*
 * Binds the popup_message_right layout, a LinearLayout root with three ShapeTextView children, to
 * typed fields. inflate builds the tree and passes it to bind, or bind wraps an existing tree
 * directly. bind checks each child in turn and either returns a binding with every field set or
 * throws naming the first absent id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupMessageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvAddFriend;

  @NonNull
  public final ShapeTextView tvCreatGroup;

  @NonNull
  public final ShapeTextView tvScan;

  private PopupMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvAddFriend, @NonNull ShapeTextView tvCreatGroup,
      @NonNull ShapeTextView tvScan) {
    this.rootView = rootView;
    this.tvAddFriend = tvAddFriend;
    this.tvCreatGroup = tvCreatGroup;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the view handed to bind is always the layout's own root,
    // and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.popup_message_right, parent, false);
    // With attachToParent true the parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageRightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Lookup order is tvAddFriend, tvCreatGroup, tvScan; if the last two are missing, only
    // tvCreatGroup is named.
    missingId: {
      id = R.id.tvAddFriend;
      ShapeTextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tvCreatGroup;
      ShapeTextView tvCreatGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatGroup == null) {
        break missingId;
      }

      id = R.id.tvScan;
      ShapeTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // The root must be a LinearLayout or subclass; that cast runs only after every child lookup
      // has passed.
      return new PopupMessageRightBinding((LinearLayout) rootView, tvAddFriend, tvCreatGroup,
          tvScan);
    }
    // Turns the failed numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
