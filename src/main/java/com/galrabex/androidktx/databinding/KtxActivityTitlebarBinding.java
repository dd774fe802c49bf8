package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ImmersionLinearLayout;
import com.galrabex.androidktx.widget.TitleBar;

public final class KtxActivityTitlebarBinding implements ViewBinding {
  @NonNull
  private final ImmersionLinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleDivider;

  private KtxActivityTitlebarBinding(@NonNull ImmersionLinearLayout rootView,
      @NonNull View fakeTitleBar, @NonNull FrameLayout flBody, @NonNull TitleBar titleBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.fakeTitleBar = fakeTitleBar;
    this.flBody = flBody;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ImmersionLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching; the separate addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout._ktx_activity_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityTitlebarBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Control only reaches the lines after this block through a break, which means a lookup
    // returned null and id names that view.
    missingId: {
      id = R.id.fakeTitleBar;
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.flBody;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is an ImmersionLinearLayout.
      return new KtxActivityTitlebarBinding((ImmersionLinearLayout) rootView, fakeTitleBar, flBody,
          titleBar, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
