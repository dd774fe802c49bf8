/*
 * Binds the emoji item layout, a FrameLayout root wrapping one ImageView, and exposes that image
 * as a typed field. inflate passes the new tree to bind, which either finds the image or throws a
 * NullPointerException carrying the missing id's resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcExtEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rcExtEmojiItem;

  private RcExtEmojiItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView rcExtEmojiItem) {
    this.rootView = rootView;
    this.rcExtEmojiItem = rcExtEmojiItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. Attaching
    // afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.rc_ext_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_ext_emoji_item;
      // A null here skips the constructor and leaves id set, so the error path reports
      // rc_ext_emoji_item. The FrameLayout cast is reached only once the image was found.
      ImageView rcExtEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiItem == null) {
        break missingId;
      }

      return new RcExtEmojiItemBinding((FrameLayout) rootView, rcExtEmojiItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
