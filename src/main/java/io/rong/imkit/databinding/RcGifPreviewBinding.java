/*
 * Gives typed access to the views of the rc_gif_preview layout. The inflate overloads build the
 * layout and hand its root to bind, which resolves three children by id, reuses the root as
 * rcMain, and throws if a child is missing, so a returned binding has every field set.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcGifPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView rcCountDown;

  @NonNull
  public final ImageView rcGifPreview;

  @NonNull
  public final ShapeTextView rcGifTxt;

  @NonNull
  public final ConstraintLayout rcMain;

  private RcGifPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView rcCountDown, @NonNull ImageView rcGifPreview,
      @NonNull ShapeTextView rcGifTxt, @NonNull ConstraintLayout rcMain) {
    this.rootView = rootView;
    this.rcCountDown = rcCountDown;
    this.rcGifPreview = rcGifPreview;
    this.rcGifTxt = rcGifTxt;
    this.rcMain = rcMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_gif_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGifPreviewBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rc_count_down;
      // Lookups run in field order, and the first null result ends the search.
      ShapeTextView rcCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_gif_preview;
      ImageView rcGifPreview = ViewBindings.findChildViewById(rootView, id);
      if (rcGifPreview == null) {
        break missingId;
      }

      id = R.id.rc_gif_txt;
      ShapeTextView rcGifTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcGifTxt == null) {
        break missingId;
      }

      // The root doubles as rcMain and is taken by cast, not by lookup, so it can never trigger
      // the missing-view error.
      ConstraintLayout rcMain = (ConstraintLayout) rootView;

      return new RcGifPreviewBinding((ConstraintLayout) rootView, rcCountDown, rcGifPreview,
          rcGifTxt, rcMain);
    }
    // Builds the message from the id of the failed lookup; a missing rc_gif_txt, for instance,
    // leaves id at R.id.rc_gif_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
