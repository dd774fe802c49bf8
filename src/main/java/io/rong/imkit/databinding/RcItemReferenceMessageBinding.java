/*
 * Binds the views of the reference message item layout to typed fields: a ShapeLinearLayout, an
 * image and two text views, with the root exposed as rcLayout. inflate passes the inflated root to
 * bind. bind resolves the children in a fixed order and stops at the first missing one with a
 * NullPointerException naming that id.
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

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemReferenceMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llReference;

  /**
   * The root view itself, held twice so it can also be used as a named field.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ImageView rcMsgIvReference;

  @NonNull
  public final ShapeTextView rcMsgTvReferenceContent;

  @NonNull
  public final ShapeTextView rcMsgTvReferenceSendContent;

  private RcItemReferenceMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llReference, @NonNull LinearLayout rcLayout,
      @NonNull ImageView rcMsgIvReference, @NonNull ShapeTextView rcMsgTvReferenceContent,
      @NonNull ShapeTextView rcMsgTvReferenceSendContent) {
    this.rootView = rootView;
    this.llReference = llReference;
    this.rcLayout = rcLayout;
    this.rcMsgIvReference = rcMsgIvReference;
    this.rcMsgTvReferenceContent = rcMsgTvReferenceContent;
    this.rcMsgTvReferenceSendContent = rcMsgTvReferenceSendContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemReferenceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the view is attached separately below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_reference_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemReferenceMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so an id set only on the root itself
      // would not count as found.
      id = R.id.llReference;
      ShapeLinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout; llReference is checked before
      // this cast.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_msg_iv_reference;
      ImageView rcMsgIvReference = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvReference == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_content;
      ShapeTextView rcMsgTvReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_reference_send_content;
      ShapeTextView rcMsgTvReferenceSendContent = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvReferenceSendContent == null) {
        break missingId;
      }

      return new RcItemReferenceMessageBinding((LinearLayout) rootView, llReference, rcLayout,
          rcMsgIvReference, rcMsgTvReferenceContent, rcMsgTvReferenceSendContent);
    }
    // Example: with rc_msg_tv_reference_content absent, id holds that id and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
