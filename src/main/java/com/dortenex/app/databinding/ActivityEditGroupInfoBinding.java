/*
 * Typed view holder for the activity_edit_group_info layout. The inflate overloads create the view
 * tree and pass it to bind, which finds three required children by id, in the order etGroupName,
 * ivAvatar, tvName, and stores them in final fields; it throws when any one is absent, so a
 * returned binding has every field set.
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
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityEditGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etGroupName;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvName;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private ActivityEditGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etGroupName, @NonNull RoundImageView ivAvatar,
      @NonNull ShapeTextView tvName) {
    this.rootView = rootView;
    this.etGroupName = etGroupName;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true; the parent is used for
    // layout params only, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etGroupName;
      ShapeEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityEditGroupInfoBinding((LinearLayout) rootView, etGroupName, ivAvatar,
          tvName);
    }
    // Reached only via break: id still holds the resource id of the lookup that returned null, and
    // getResourceName turns it into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
