/*
 * Gives typed access to the rc_post_share_item layout: an avatar image inside a RelativeLayout, an
 * invite ShapeLinearLayout, a content ShapeTextView and a duration TextView, all under a
 * ConstraintLayout root. The root is exposed both as the private rootView and as the public
 * rcLayout field. bind resolves the children in a fixed order and either returns a full binding or
 * throws, naming the first ID it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcPostShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeLinearLayout llInvite;

  /**
   * Holds the same object as rootView, because bind takes it from the root cast rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rcLayout;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvDuration;

  private RcPostShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ShapeLinearLayout llInvite,
      @NonNull ConstraintLayout rcLayout, @NonNull RelativeLayout rlAvatar,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llInvite = llInvite;
    this.rcLayout = rcLayout;
    this.rlAvatar = rlAvatar;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPostShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPostShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root. A true attachToParent then adds it by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_post_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPostShareItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first absent ID. If iv_avatar
    // and ll_invite are found but rl_avatar is not, the message names rl_avatar.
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

      // The root layout doubles as rcLayout.
      ConstraintLayout rcLayout = (ConstraintLayout) rootView;

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot() and rcLayout return the
      // same object.
      return new RcPostShareItemBinding((ConstraintLayout) rootView, ivAvatar, llInvite, rcLayout,
          rlAvatar, tvContent, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
