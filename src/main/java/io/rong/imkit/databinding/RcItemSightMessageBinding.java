/*
 * Binds the sight message item layout to typed fields: a compression progress bar, the message
 * frame, duration text, an operation area with its icon, a circular progress view, a tag image and
 * a thumbnail. The LinearLayout root is exposed as rcLayout. inflate builds the tree and calls
 * bind, which resolves eight children by id in declaration order and throws at the first absent
 * one. The root is cast, not looked up.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class RcItemSightMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar compressVideoBar;

  /**
   * Alias of rootView; bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final RCMessageFrameLayout rcMessage;

  @NonNull
  public final ShapeTextView rcSightDuration;

  @NonNull
  public final RelativeLayout rcSightOperation;

  @NonNull
  public final ImageView rcSightOperationIcon;

  @NonNull
  public final CircleProgressView rcSightProgress;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final ImageView rcSightThumb;

  /**
   * Private, so instances come only from bind, which passes every argument after confirming it is
   * non-null.
   */
  private RcItemSightMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar compressVideoBar, @NonNull LinearLayout rcLayout,
      @NonNull RCMessageFrameLayout rcMessage, @NonNull ShapeTextView rcSightDuration,
      @NonNull RelativeLayout rcSightOperation, @NonNull ImageView rcSightOperationIcon,
      @NonNull CircleProgressView rcSightProgress, @NonNull ImageView rcSightTag,
      @NonNull ImageView rcSightThumb) {
    this.rootView = rootView;
    this.compressVideoBar = compressVideoBar;
    this.rcLayout = rcLayout;
    this.rcMessage = rcMessage;
    this.rcSightDuration = rcSightDuration;
    this.rcSightOperation = rcSightOperation;
    this.rcSightOperationIcon = rcSightOperationIcon;
    this.rcSightProgress = rcSightProgress;
    this.rcSightTag = rcSightTag;
    this.rcSightThumb = rcSightThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach by delegating to the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSightMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that the inflater returns the item root; passing true
    // here would make it return the parent instead.
    View root = inflater.inflate(R.layout.rc_item_sight_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSightMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every lookup stores its id first, so the code after the block can name whichever child was
      // missing.
      id = R.id.compressVideoBar;
      ProgressBar compressVideoBar = ViewBindings.findChildViewById(rootView, id);
      if (compressVideoBar == null) {
        break missingId;
      }

      // Cast after compressVideoBar is found; a root of another type throws ClassCastException
      // here.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_message;
      RCMessageFrameLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_sight_duration;
      ShapeTextView rcSightDuration = ViewBindings.findChildViewById(rootView, id);
      if (rcSightDuration == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation;
      RelativeLayout rcSightOperation = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperation == null) {
        break missingId;
      }

      id = R.id.rc_sight_operation_icon;
      ImageView rcSightOperationIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcSightOperationIcon == null) {
        break missingId;
      }

      id = R.id.rc_sight_progress;
      // findChildViewById returns a generic type, so a view of another class under
      // rc_sight_progress fails this assignment with ClassCastException.
      CircleProgressView rcSightProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcSightProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = ViewBindings.findChildViewById(rootView, id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rc_sight_thumb;
      ImageView rcSightThumb = ViewBindings.findChildViewById(rootView, id);
      if (rcSightThumb == null) {
        break missingId;
      }

      return new RcItemSightMessageBinding((LinearLayout) rootView, compressVideoBar, rcLayout,
          rcMessage, rcSightDuration, rcSightOperation, rcSightOperationIcon, rcSightProgress,
          rcSightTag, rcSightThumb);
    }
    // Example: a layout lacking rc_sight_tag, in which every earlier lookup succeeds, fails here
    // with rc_sight_tag's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
