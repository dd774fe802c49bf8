/*
 * Binds the rc_invite_circle_item layout: a ConstraintLayout root holding an avatar, an invite
 * group and a content text. bind looks up three children by id, uses the root itself as rcLayout,
 * and either builds the binding or throws for the first child it cannot find. Both inflate
 * overloads go through bind, so the same checks apply however the view was created.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcInviteCircleItemBinding implements ViewBinding {
  /**
   * Same object as rcLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeLinearLayout llInvite;

  @NonNull
  public final ConstraintLayout rcLayout;

  @NonNull
  public final ShapeTextView tvContent;

  /**
   * Private, so construction goes only through bind and its null checks.
   */
  private RcInviteCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ShapeLinearLayout llInvite,
      @NonNull ConstraintLayout rcLayout, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llInvite = llInvite;
    this.rcLayout = rcLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcInviteCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; adding getRoot() to a parent is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcInviteCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-fitting layout params, and
    // the return value is still the root itself.
    View root = inflater.inflate(R.layout.rc_invite_circle_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcInviteCircleItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      ShapeLinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      // No lookup is needed for the root, so rcLayout can never cause the missing-view error.
      ConstraintLayout rcLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RcInviteCircleItemBinding((ConstraintLayout) rootView, ivAvatar, llInvite,
          rcLayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_content is absent, id still holds R.id.tv_content when this message is
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
