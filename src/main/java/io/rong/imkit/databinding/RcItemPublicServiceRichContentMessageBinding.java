/*
 * Binds the views of the single public service rich content layout to typed fields: content,
 * image, time and title, plus the root layout. inflate builds the tree and defers to bind. bind
 * finds each required child below the root and throws on the first one missing, so a returned
 * binding has no null fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemPublicServiceRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcContent;

  @NonNull
  public final ImageView rcImg;

  /**
   * Aliases the root view; bind fills it from a cast, not a lookup.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeTextView rcTime;

  @NonNull
  public final ShapeTextView rcTitle;

  private RcItemPublicServiceRichContentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcContent, @NonNull ImageView rcImg, @NonNull LinearLayout rcLayout,
      @NonNull ShapeTextView rcTime, @NonNull ShapeTextView rcTitle) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then lacks parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the returned binding always wraps
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.rc_item_public_service_rich_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceRichContentMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rc_content;
      ShapeTextView rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // Reached only once rc_content and rc_img exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_time;
      ShapeTextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      ShapeTextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      return new RcItemPublicServiceRichContentMessageBinding((LinearLayout) rootView, rcContent,
          rcImg, rcLayout, rcTime, rcTitle);
    }
    // Lookups run in a fixed order, so when several children are missing the message names the
    // first, rc_content before rc_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
