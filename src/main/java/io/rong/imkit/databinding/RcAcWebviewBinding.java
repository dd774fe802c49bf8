/*
 * Builds the view holder for the rc_ac_webview layout. inflate creates the view tree and passes it
 * to bind. bind finds the progress bar and the web view under the root and stores them, with the
 * root, in final fields. The holder never changes after it is built. If a view is missing, bind
 * throws an exception that names the first id it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.common.RongWebView;
import io.rong.imkit.R;

public final class RcAcWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar rcWebProgressbar;

  @NonNull
  public final RongWebView rcWebview;

  private RcAcWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar rcWebProgressbar, @NonNull RongWebView rcWebview) {
    this.rootView = rootView;
    this.rcWebProgressbar = rcWebProgressbar;
    this.rcWebview = rcWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done separately by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The views are checked in order: progress bar, then web view. If both are missing, only
    // rc_web_progressbar is reported.
    missingId: {
      id = R.id.rc_web_progressbar;
      ProgressBar rcWebProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (rcWebProgressbar == null) {
        break missingId;
      }

      id = R.id.rc_webview;
      RongWebView rcWebview = ViewBindings.findChildViewById(rootView, id);
      if (rcWebview == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new RcAcWebviewBinding((LinearLayout) rootView, rcWebProgressbar, rcWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
