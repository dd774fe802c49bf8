/*
 * Binds the emoticon pager item layout, whose root RelativeLayout is also the exposed container,
 * so no child lookup takes place.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtEmoticonPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the same object as rootView, so getRoot and this field are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout rcEmoticonPagerContainer;

  private RcExtEmoticonPagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rcEmoticonPagerContainer) {
    this.rootView = rootView;
    this.rcEmoticonPagerContainer = rcEmoticonPagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoticon_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmoticonPagerItemBinding bind(@NonNull View rootView) {
    // This explicit null test runs despite @NonNull, so a null root fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so a root that is not a RelativeLayout throws a
    // ClassCastException at this cast before the binding is built.
    RelativeLayout rcEmoticonPagerContainer = (RelativeLayout) rootView;

    return new RcExtEmoticonPagerItemBinding((RelativeLayout) rootView, rcEmoticonPagerContainer);
  }
}
