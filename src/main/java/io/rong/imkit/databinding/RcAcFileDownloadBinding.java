/*
 * Binds the rc_ac_file_download layout, whose FrameLayout root is itself the content container. No
 * child lookups happen. bind only checks the root for null and casts it, so both fields refer to
 * the same object.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcAcFileDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same reference as rootView, so views added here go directly into the root.
   */
  @NonNull
  public final FrameLayout rcAcLlContentContainer;

  private RcAcFileDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rcAcLlContentContainer) {
    this.rootView = rootView;
    this.rcAcLlContentContainer = rcAcLlContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when the flag is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFileDownloadBinding bind(@NonNull View rootView) {
    // This explicit null check is the only failure path besides the cast, since there are no child
    // IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content container.
    FrameLayout rcAcLlContentContainer = (FrameLayout) rootView;

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new RcAcFileDownloadBinding((FrameLayout) rootView, rcAcLlContentContainer);
  }
}
