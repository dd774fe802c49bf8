/*
 * Maps the _ktx_adapter_common_banner layout onto five typed children under a ShapeRelativeLayout
 * root: a ShapeImageView, an ImageView, a RoundImageView and two ShapeTextViews. inflate builds
 * the tree and delegates to bind, which looks up each child by ID in a fixed order. bind either
 * constructs the binding or throws a NullPointerException naming the first ID not found.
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
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeImageView;
import com.galrabex.androidktx.widget.ShapeRelativeLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class KtxAdapterCommonBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeImageView bannerView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RoundImageView ivPlay;

  @NonNull
  public final ShapeTextView tvSingleVideoDuration;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  private KtxAdapterCommonBannerBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeImageView bannerView, @NonNull ImageView ivMute,
      @NonNull RoundImageView ivPlay, @NonNull ShapeTextView tvSingleVideoDuration,
      @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivMute = ivMute;
    this.ivPlay = ivPlay;
    this.tvSingleVideoDuration = tvSingleVideoDuration;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxAdapterCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxAdapterCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout's own root instead of parent, so bind receives the
    // right view, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout._ktx_adapter_common_banner, parent, false);
    // parent is dereferenced when this is true, so it must be non-null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxAdapterCommonBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID kept in 'id' for the error message.
    int id;
    missingId: {
      // With ivPlay and tvVideoDuration both absent, ivPlay is named and later IDs are skipped.
      id = R.id.bannerView;
      ShapeImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      RoundImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvSingleVideoDuration;
      ShapeTextView tvSingleVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ShapeRelativeLayout.
      return new KtxAdapterCommonBannerBinding((ShapeRelativeLayout) rootView, bannerView, ivMute,
          ivPlay, tvSingleVideoDuration, tvVideoDuration);
    }
    // The resource name comes back as package:type/entry, for instance ending in id/ivMute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
