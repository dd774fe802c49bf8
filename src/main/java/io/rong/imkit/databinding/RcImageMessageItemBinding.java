/*
 * Binds rc_image_message_item, whose RelativeLayout root holds a background view, the image, and a
 * progress group with a bar and text. bind resolves five children by id in turn, reuses the root
 * as rcLayout partway through, and throws on the first missing child. A constructed binding
 * therefore has all seven fields non-null.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcImageMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View mainBg;

  @NonNull
  public final ImageView rcImage;

  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final LinearLayout rlProgress;

  @NonNull
  public final ShapeTextView tvProgress;

  /**
   * Only reached from bind, after all five lookups and the root cast have succeeded.
   */
  private RcImageMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull View mainBg,
      @NonNull ImageView rcImage, @NonNull RelativeLayout rcLayout, @NonNull ProgressBar rcProgress,
      @NonNull LinearLayout rlProgress, @NonNull ShapeTextView tvProgress) {
    this.rootView = rootView;
    this.mainBg = mainBg;
    this.rcImage = rcImage;
    this.rcLayout = rcLayout;
    this.rcProgress = rcProgress;
    this.rlProgress = rlProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImageMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the returned view is the layout root; the attach happens by hand
    // just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_image_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImageMessageItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_bg;
      View mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.rc_image;
      ImageView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rcLayout = (RelativeLayout) rootView;

      // The lookups after the root still run, and a miss here also ends in the throw below.
      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      LinearLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      ShapeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when the five lookups all returned views.
      return new RcImageMessageItemBinding((RelativeLayout) rootView, mainBg, rcImage, rcLayout,
          rcProgress, rlProgress, tvProgress);
    }
    // If only tv_progress is absent, id holds R.id.tv_progress, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
