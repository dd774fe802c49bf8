/*
 * Wraps the keyboard popup layout, whose root LinearLayout is also its only named view. inflate
 * builds the tree, and bind casts the root into both rootView and popuplayout, so no child lookup
 * can fail.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcKeyboardPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private RcKeyboardPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcKeyboardPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcKeyboardPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_keyboard_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcKeyboardPopupwindowBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException; this binding has no
    // missing-child path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView_ and popuplayout hold the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout rootView_ = (LinearLayout) rootView;

    LinearLayout popuplayout = (LinearLayout) rootView;

    return new RcKeyboardPopupwindowBinding(rootView_, popuplayout);
  }
}
