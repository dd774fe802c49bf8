/*
 * Binds the rc_head_component layout, a FrameLayout root with left, title and right parts, each a
 * container plus a text view. Inflating and binding both go through bind. It checks the six
 * children in order and throws, naming the first absent one; otherwise it passes all six and the
 * root to the private constructor. The root fills no public field here and is reachable only
 * through getRoot.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcHeadComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final ShapeTextView leftText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ShapeTextView rightText;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final ShapeTextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private RcHeadComponentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout leftContainer, @NonNull ShapeTextView leftText,
      @NonNull LinearLayout rightContainer, @NonNull ShapeTextView rightText,
      @NonNull FrameLayout titleContainer, @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.leftContainer = leftContainer;
    this.leftText = leftText;
    this.rightContainer = rightContainer;
    this.rightText = rightText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcHeadComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcHeadComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.rc_head_component, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcHeadComponentBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Each of the six lookups records its id first, so a failure can be named.
      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.left_text;
      ShapeTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.right_text;
      ShapeTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException.
      return new RcHeadComponentBinding((FrameLayout) rootView, leftContainer, leftText,
          rightContainer, rightText, titleContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
