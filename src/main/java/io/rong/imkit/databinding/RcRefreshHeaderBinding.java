/*
 * Binds the rc_refresh_header layout's progress ImageView, inflating the layout straight into a
 * caller-supplied parent. Because the parent itself becomes the root, a parent is required, and
 * there is no inflate overload without one. The binding therefore depends on the caller's
 * container rather than on a view of its own.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

import java.util.Objects;

public final class RcRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rcRefreshProgress;

  private RcRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView rcRefreshProgress) {
    this.rootView = rootView;
    this.rcRefreshProgress = rcRefreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RcRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the layout's contents to parent, and the parent, not a
    // new view, is then bound as the root.
    inflater.inflate(R.layout.rc_refresh_header, parent);
    // Because parent is bound, getRoot() returns the caller's container, and the lookup searches
    // every child of it, not only the inflated ones.
    return bind(parent);
  }

  @NonNull
  public static RcRefreshHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_refresh_progress;
      ImageView rcRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcRefreshProgress == null) {
        break missingId;
      }

      return new RcRefreshHeaderBinding(rootView, rcRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
