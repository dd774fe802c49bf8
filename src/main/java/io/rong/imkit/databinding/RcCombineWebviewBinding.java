/*
 * Binds the rc_combine_webview layout, which has a web view, a progress bar, a download-failed
 * image and a download text. inflate creates the tree and hands it to bind. bind resolves all four
 * views under the root and builds the holder with final fields. If any view is missing, bind
 * throws an exception naming the first one that failed.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.common.RongWebView;
import io.rong.imkit.R;

public final class RcCombineWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcWebDownloadFailed;

  @NonNull
  public final ShapeTextView rcWebDownloadText;

  @NonNull
  public final ProgressBar rcWebProgress;

  @NonNull
  public final RongWebView rcWebview;

  private RcCombineWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcWebDownloadFailed, @NonNull ShapeTextView rcWebDownloadText,
      @NonNull ProgressBar rcWebProgress, @NonNull RongWebView rcWebview) {
    this.rootView = rootView;
    this.rcWebDownloadFailed = rcWebDownloadFailed;
    this.rcWebDownloadText = rcWebDownloadText;
    this.rcWebProgress = rcWebProgress;
    this.rcWebview = rcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCombineWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_combine_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCombineWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in order: failed image, text, progress, web view. For example, with only
    // rc_webview missing, the first three pass, id ends as R.id.rc_webview, and that name appears
    // in the message.
    missingId: {
      id = R.id.rc_web_download_failed;
      ImageView rcWebDownloadFailed = ViewBindings.findChildViewById(rootView, id);
      if (rcWebDownloadFailed == null) {
        break missingId;
      }

      id = R.id.rc_web_download_text;
      // findChildViewById does not check the declared type. A view with this id that is not a
      // ShapeTextView throws ClassCastException here, not the missing-view exception.
      ShapeTextView rcWebDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (rcWebDownloadText == null) {
        break missingId;
      }

      id = R.id.rc_web_progress;
      ProgressBar rcWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcWebProgress == null) {
        break missingId;
      }

      id = R.id.rc_webview;
      RongWebView rcWebview = ViewBindings.findChildViewById(rootView, id);
      if (rcWebview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new RcCombineWebviewBinding((LinearLayout) rootView, rcWebDownloadFailed,
          rcWebDownloadText, rcWebProgress, rcWebview);
    }
    // Reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
