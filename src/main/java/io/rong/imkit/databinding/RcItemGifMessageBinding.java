/*
 * Binds the rc_item_gif_message layout, whose root is the custom RCMessageFrameLayout, to typed
 * final fields. inflate reads the layout and passes its root to bind, which can also wrap an
 * existing view. The root also appears as rcLayout. Six children are looked up by id in order. The
 * first one not found throws a NullPointerException naming its resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemGifMessageBinding implements ViewBinding {
  /**
   * The same object as rcLayout. Both are set from the view given to bind.
   */
  @NonNull
  private final RCMessageFrameLayout rootView;

  @NonNull
  public final ImageView rcDownloadFailed;

  @NonNull
  public final CircleProgressView rcGifProgress;

  @NonNull
  public final ImageView rcImg;

  /**
   * bind assigns the root view itself here, not a child found by id.
   */
  @NonNull
  public final RCMessageFrameLayout rcLayout;

  @NonNull
  public final ShapeTextView rcLength;

  @NonNull
  public final ProgressBar rcPreProgress;

  @NonNull
  public final ImageView rcStartDownload;

  /**
   * Private, so only bind builds instances, once every lookup has succeeded.
   */
  private RcItemGifMessageBinding(@NonNull RCMessageFrameLayout rootView,
      @NonNull ImageView rcDownloadFailed, @NonNull CircleProgressView rcGifProgress,
      @NonNull ImageView rcImg, @NonNull RCMessageFrameLayout rcLayout,
      @NonNull ShapeTextView rcLength, @NonNull ProgressBar rcPreProgress,
      @NonNull ImageView rcStartDownload) {
    this.rootView = rootView;
    this.rcDownloadFailed = rcDownloadFailed;
    this.rcGifProgress = rcGifProgress;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcLength = rcLength;
    this.rcPreProgress = rcPreProgress;
    this.rcStartDownload = rcStartDownload;
  }

  @Override
  @NonNull
  public RCMessageFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGifMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_gif_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGifMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first three lookups run before the root cast. If rc_download_failed and rc_length were
      // both absent, the message would name rc_download_failed.
      id = R.id.rc_download_failed;
      ImageView rcDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_gif_progress;
      CircleProgressView rcGifProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcGifProgress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // Reached only after rc_img is found. A root that is not an RCMessageFrameLayout throws
      // ClassCastException here instead of the missing-view exception.
      RCMessageFrameLayout rcLayout = (RCMessageFrameLayout) rootView;

      id = R.id.rc_length;
      ShapeTextView rcLength = ViewBindings.findChildViewById(rootView, id);
      if (rcLength == null) {
        break missingId;
      }

      id = R.id.rc_pre_progress;
      ProgressBar rcPreProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcPreProgress == null) {
        break missingId;
      }

      id = R.id.rc_start_download;
      ImageView rcStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (rcStartDownload == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as rcLayout.
      return new RcItemGifMessageBinding((RCMessageFrameLayout) rootView, rcDownloadFailed,
          rcGifProgress, rcImg, rcLayout, rcLength, rcPreProgress, rcStartDownload);
    }
    // id holds the lookup that failed, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
