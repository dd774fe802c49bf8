/*
 * Binds the rc_base_activity_layout layout. inflate creates the tree and calls bind. bind looks up
 * a plain status-bar view, a ViewFlipper and a TitleBar under the root. The constructor stores
 * them, with the root, in final fields. bind fails with an exception naming the first missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.widget.TitleBar;

public final class RcBaseActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ViewFlipper rcBaseContainer;

  @NonNull
  public final TitleBar rcTitleBar;

  private RcBaseActivityLayoutBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar,
      @NonNull ViewFlipper rcBaseContainer, @NonNull TitleBar rcTitleBar) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.rcBaseContainer = rcBaseContainer;
    this.rcTitleBar = rcTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding is done below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      // Because the target type is plain View, any view with this id is accepted. The later
      // lookups can still fail with ClassCastException if the type does not match.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // This lookup is reached only after fake_status_bar is found. If both are missing, the
      // reported id is fake_status_bar.
      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      TitleBar rcTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcBaseActivityLayoutBinding((LinearLayout) rootView, fakeStatusBar, rcBaseContainer,
          rcTitleBar);
    }
    // getResourceName expands the int id that failed into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
