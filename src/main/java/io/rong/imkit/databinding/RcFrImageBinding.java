/*
 * Binds the rc_fr_image layout: a FrameLayout containing a count-down label, a failure image, a
 * SubsamplingScaleImageView, a progress bar and a text label. inflate creates the views, and bind
 * fetches the five children by ID in a fixed order. If one is absent, bind throws a
 * NullPointerException that names the first missing ID. Once binding succeeds, the public final
 * fields give callers direct, typed access to each view.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.picture.widget.longimage.SubsamplingScaleImageView;

public final class RcFrImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeTextView rcCountDown;

  @NonNull
  public final ImageView rcFailImage;

  @NonNull
  public final SubsamplingScaleImageView rcPhotoView;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ShapeTextView rcTxt;

  private RcFrImageBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView rcCountDown,
      @NonNull ImageView rcFailImage, @NonNull SubsamplingScaleImageView rcPhotoView,
      @NonNull ProgressBar rcProgress, @NonNull ShapeTextView rcTxt) {
    this.rootView = rootView;
    this.rcCountDown = rcCountDown;
    this.rcFailImage = rcFailImage;
    this.rcPhotoView = rcPhotoView;
    this.rcProgress = rcProgress;
    this.rcTxt = rcTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then has no parent-derived layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_fr_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. For
    // example, with rc_progress absent, the message carries the resource name of R.id.rc_progress,
    // and rc_txt is never looked up.
    missingId: {
      id = R.id.rc_count_down;
      ShapeTextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_fail_image;
      ImageView rcFailImage = ViewBindings.findChildViewById(rootView, id);
      if (rcFailImage == null) {
        break missingId;
      }

      id = R.id.rc_photoView;
      SubsamplingScaleImageView rcPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (rcPhotoView == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      ShapeTextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Any other root type fails here with
      // ClassCastException rather than with the missing-ID error.
      return new RcFrImageBinding((FrameLayout) rootView, rcCountDown, rcFailImage, rcPhotoView,
          rcProgress, rcTxt);
    }
    // Builds the message from the resource name rather than the raw integer, so the stack trace
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
