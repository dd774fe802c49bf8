/*
 * Wraps the emoji grid layout, whose root is itself the GridView, so the binding holds only that
 * root and resolves no children.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcExtEmojiGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  private RcExtEmojiGridViewBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoji_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiGridViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, there are two checks. This explicit null test throws despite
    // the @NonNull annotation, and the cast below throws a ClassCastException if the root is not a
    // GridView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RcExtEmojiGridViewBinding((GridView) rootView);
  }
}
