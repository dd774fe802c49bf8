/*
 * Connects the add-info layout to typed fields, including a RoundImageView from an outside library
 * that is found and stored like any platform view. inflate builds the tree from
 * R.layout.activity_add_info. bind checks four children in order before it constructs the binding.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;

/**
 * Holds the views of activity_add_info: the invited circle or group, its name and the join button.
 */
public final class ActivityAddInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundImageView, so the layout must declare that class at this ID. In bind, the lookup
   * result is assigned to a variable of this type.
   */
  @NonNull
  public final RoundImageView ivCircleAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvName;

  private ActivityAddInfoBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivCircleAvatar, @NonNull ImageView ivClose, @NonNull TextView tvFinish, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCircleAvatar = ivCircleAvatar;
    this.ivClose = ivClose;
    this.tvFinish = tvFinish;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_info, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInfoBinding bind(@NonNull View rootView) {
    int id;
    // ivCircleAvatar, ivClose, tvFinish and tvName are resolved in that order. A break skips
    // construction and goes to the message code with the ID of the first view found null.
    missingId: {
      id = R.id.ivCircleAvatar;
      RoundImageView ivCircleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityAddInfoBinding((LinearLayout) rootView, ivCircleAvatar, ivClose, tvFinish, tvName);
    }
    // For example, a layout without tvFinish leaves id at R.id.tvFinish, and the exception text
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
