/*
 * Binds the rc_item_group_member layout: a RelativeLayout root holding a member avatar image and a
 * member name text. Both inflate overloads create the views and route the root through bind. bind
 * looks up the avatar first and then the name, and builds the immutable holder only when both are
 * present. A missing view stops the lookup and raises a NullPointerException that names the ID.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGroupMemberAvatar;

  @NonNull
  public final ShapeTextView tvGroupMemberName;

  private RcItemGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGroupMemberAvatar, @NonNull ShapeTextView tvGroupMemberName) {
    this.rootView = rootView;
    this.ivGroupMemberAvatar = ivGroupMemberAvatar;
    this.tvGroupMemberName = tvGroupMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false here. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupMemberBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error below reports the first one that
    // failed, in lookup order.
    int id;
    missingId: {
      id = R.id.iv_group_member_avatar;
      ImageView ivGroupMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMemberAvatar == null) {
        break missingId;
      }

      id = R.id.tv_group_member_name;
      ShapeTextView tvGroupMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise ClassCastException.
      return new RcItemGroupMemberBinding((RelativeLayout) rootView, ivGroupMemberAvatar,
          tvGroupMemberName);
    }
    // If neither view exists, only iv_group_member_avatar is reported, because the block exits at
    // the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
