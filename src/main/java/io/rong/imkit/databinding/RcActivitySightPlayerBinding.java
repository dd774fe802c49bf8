/*
 * Binds the rc_activity_sight_player layout. inflate creates the tree and then calls bind. bind
 * uses the root itself as the player container and looks up a back image and a ViewPager2 beneath
 * it. Both the container field and getRoot therefore return the same RelativeLayout. A missing
 * child makes bind throw an exception naming its id.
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
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class RcActivitySightPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySightPlayer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ViewPager2 viewpager;

  private RcActivitySightPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySightPlayer, @NonNull ImageView ivBack,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.activitySightPlayer = activitySightPlayer;
    this.ivBack = ivBack;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_activity_sight_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The container is the root itself, so no lookup or id check is needed. A root that is not a
      // RelativeLayout throws ClassCastException here, before any id is set.
      RelativeLayout activitySightPlayer = (RelativeLayout) rootView;

      // Only the two children can break out of the block: ivBack first, then viewpager.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and activitySightPlayer refer to the same object, so the same cast is simply
      // applied again.
      return new RcActivitySightPlayerBinding((RelativeLayout) rootView, activitySightPlayer, ivBack,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
