/*
 * Binds the camera screen layout by inflating it and then finding its six required children by id.
 * Each child is held in a final field next to the LinearLayout root. inflate builds the view tree
 * and hands it to bind. bind checks each id in a fixed order and either returns a binding with
 * every field set or throws, naming the first id it could not find. Callers use getRoot for the
 * whole tree and the public fields to reach the buttons, the preview, the container and the
 * StateLayout.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.statelayout.StateLayout;

public final class KtxActivityCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView KtxBtnExit;

  @NonNull
  public final ImageView KtxBtnFlip;

  @NonNull
  public final ImageView KtxBtnTake;

  @NonNull
  public final FrameLayout KtxCameraContainer;

  @NonNull
  public final ImageView KtxPreview;

  @NonNull
  public final StateLayout KtxSlFlip;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private KtxActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView KtxBtnExit,
      @NonNull ImageView KtxBtnFlip, @NonNull ImageView KtxBtnTake,
      @NonNull FrameLayout KtxCameraContainer, @NonNull ImageView KtxPreview,
      @NonNull StateLayout KtxSlFlip) {
    this.rootView = rootView;
    this.KtxBtnExit = KtxBtnExit;
    this.KtxBtnFlip = KtxBtnFlip;
    this.KtxBtnTake = KtxBtnTake;
    this.KtxCameraContainer = KtxCameraContainer;
    this.KtxPreview = KtxPreview;
    this.KtxSlFlip = KtxSlFlip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the addView below does the attaching. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout._ktx_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityCameraBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so after a break id holds exactly the id
    // that was not found. For example, if the exit and flip buttons exist but the take button does
    // not, the message names _ktxBtnTake, and the later ids are never looked up.
    missingId: {
      id = R.id._ktxBtnExit;
      ImageView KtxBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (KtxBtnExit == null) {
        break missingId;
      }

      id = R.id._ktxBtnFlip;
      ImageView KtxBtnFlip = ViewBindings.findChildViewById(rootView, id);
      if (KtxBtnFlip == null) {
        break missingId;
      }

      id = R.id._ktxBtnTake;
      ImageView KtxBtnTake = ViewBindings.findChildViewById(rootView, id);
      if (KtxBtnTake == null) {
        break missingId;
      }

      id = R.id._ktxCameraContainer;
      FrameLayout KtxCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (KtxCameraContainer == null) {
        break missingId;
      }

      id = R.id._ktxPreview;
      ImageView KtxPreview = ViewBindings.findChildViewById(rootView, id);
      if (KtxPreview == null) {
        break missingId;
      }

      id = R.id._ktxSlFlip;
      StateLayout KtxSlFlip = ViewBindings.findChildViewById(rootView, id);
      if (KtxSlFlip == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not a LinearLayout.
      return new KtxActivityCameraBinding((LinearLayout) rootView, KtxBtnExit, KtxBtnFlip,
          KtxBtnTake, KtxCameraContainer, KtxPreview, KtxSlFlip);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
