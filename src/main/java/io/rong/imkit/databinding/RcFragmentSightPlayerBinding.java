/*
 * Wraps the views of the rc_fragment_sight_player layout in one object whose fields give typed
 * access to them. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each child by id once
 * and hands the results to the private constructor. The root itself fills two fields, rootView and
 * activitySightPlayer. If any required child is absent, bind throws instead of returning a partly
 * filled binding, so every public field is non-null once an instance exists.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;

public final class RcFragmentSightPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySightPlayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeTextView rcCountDown;

  @NonNull
  public final ImageView rcSightDownloadClose;

  @NonNull
  public final ImageView rcSightDownloadFailedIvReminder;

  @NonNull
  public final RelativeLayout rcSightDownloadFailedReminder;

  @NonNull
  public final ShapeTextView rcSightDownloadFailedTvReminder;

  @NonNull
  public final CircleProgressView rcSightDownloadProgress;

  @NonNull
  public final ImageView rcSightThumb;

  @NonNull
  public final RelativeLayout rlSightDownload;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RcFragmentSightPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySightPlayer, @NonNull FrameLayout container,
      @NonNull ShapeTextView rcCountDown, @NonNull ImageView rcSightDownloadClose,
      @NonNull ImageView rcSightDownloadFailedIvReminder,
      @NonNull RelativeLayout rcSightDownloadFailedReminder,
      @NonNull ShapeTextView rcSightDownloadFailedTvReminder,
      @NonNull CircleProgressView rcSightDownloadProgress, @NonNull ImageView rcSightThumb,
      @NonNull RelativeLayout rlSightDownload) {
    this.rootView = rootView;
    this.activitySightPlayer = activitySightPlayer;
    this.container = container;
    this.rcCountDown = rcCountDown;
    this.rcSightDownloadClose = rcSightDownloadClose;
    this.rcSightDownloadFailedIvReminder = rcSightDownloadFailedIvReminder;
    this.rcSightDownloadFailedReminder = rcSightDownloadFailedReminder;
    this.rcSightDownloadFailedTvReminder = rcSightDownloadFailedTvReminder;
    this.rcSightDownloadProgress = rcSightDownloadProgress;
    this.rcSightThumb = rcSightThumb;
    this.rlSightDownload = rlSightDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root of the inflated layout, the view a caller attaches to a parent or hands to
    // a fragment.
    return rootView;
  }

  @NonNull
  public static RcFragmentSightPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFragmentSightPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that fit parent,
    // while inflate still returns the layout root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.rc_fragment_sight_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFragmentSightPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the RelativeLayout itself, so no lookup is needed; a root of any other type
      // makes this cast throw ClassCastException.
      RelativeLayout activitySightPlayer = (RelativeLayout) rootView;

      id = R.id.container;
      // Searches rootView's descendants for this id; null means the layout has no such view.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        // Leaving the labeled block skips the remaining lookups and the return, so control falls
        // to the throw with id still holding this failed lookup.
        break missingId;
      }

      id = R.id.rc_count_down;
      ShapeTextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_close;
      ImageView rcSightDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadClose == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_iv_reminder;
      ImageView rcSightDownloadFailedIvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedIvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_reminder;
      RelativeLayout rcSightDownloadFailedReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_failed_tv_reminder;
      ShapeTextView rcSightDownloadFailedTvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadFailedTvReminder == null) {
        break missingId;
      }

      id = R.id.rc_sight_download_progress;
      CircleProgressView rcSightDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      id = R.id.rl_sight_download;
      RelativeLayout rlSightDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlSightDownload == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new RcFragmentSightPlayerBinding((RelativeLayout) rootView, activitySightPlayer,
          container, rcCountDown, rcSightDownloadClose, rcSightDownloadFailedIvReminder,
          rcSightDownloadFailedReminder, rcSightDownloadFailedTvReminder, rcSightDownloadProgress,
          rcSightThumb, rlSightDownload);
    }
    // For example, if rc_sight_thumb is missing, id still holds R.id.rc_sight_thumb, and
    // getResourceName turns it into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
