/*
 * Binds a banner item layout: a FrameLayout root holding one ShapeImageView, bannerView. inflate
 * creates the item and hands it to bind. bind finds bannerView by id and throws with its resource
 * name when it is absent, so a returned binding always has bannerView set.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeImageView;

public final class KtxAdapterCommonBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeImageView bannerView;

  private KtxAdapterCommonBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeImageView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxAdapterCommonBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params; the item is attached only through the explicit addView, and
   * only when attachToParent is true and parent is non-null.
   */
  @NonNull
  public static KtxAdapterCommonBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._ktx_adapter_common_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxAdapterCommonBannerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // There is only one lookup, so whenever this block is left by a break, id is R.id.bannerView.
    missingId: {
      id = R.id.bannerView;
      ShapeImageView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new KtxAdapterCommonBannerBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
