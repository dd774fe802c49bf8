/*
 * Gives typed access to the reference preview in the rc_reference_ext_attach_view layout: a cancel
 * ImageView, a content ShapeTextView, an image ImageView and a sender-name ShapeTextView, all
 * under a RelativeLayout root. Either inflate overload produces the view and passes it to bind.
 * bind collects the four children by ID and builds the binding only when every one is present. If
 * one is missing it throws, and the message carries the resource name of the first missing one.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcReferenceExtAttachViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rcReferenceCancel;

  @NonNull
  public final ShapeTextView rcReferenceContent;

  @NonNull
  public final ImageView rcReferenceImage;

  @NonNull
  public final ShapeTextView rcReferenceSenderName;

  private RcReferenceExtAttachViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rcReferenceCancel, @NonNull ShapeTextView rcReferenceContent,
      @NonNull ImageView rcReferenceImage, @NonNull ShapeTextView rcReferenceSenderName) {
    this.rootView = rootView;
    this.rcReferenceCancel = rcReferenceCancel;
    this.rcReferenceContent = rcReferenceContent;
    this.rcReferenceImage = rcReferenceImage;
    this.rcReferenceSenderName = rcReferenceSenderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only. A true attachToParent then adds the view
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_reference_ext_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its lookup, so a break leaves id pointing at the failed
    // one. For example, if rc_reference_cancel and rc_reference_content resolve but
    // rc_reference_image does not, the exception names rc_reference_image.
    missingId: {
      id = R.id.rc_reference_cancel;
      ImageView rcReferenceCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceCancel == null) {
        break missingId;
      }

      id = R.id.rc_reference_content;
      ShapeTextView rcReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceContent == null) {
        break missingId;
      }

      id = R.id.rc_reference_image;
      ImageView rcReferenceImage = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceImage == null) {
        break missingId;
      }

      id = R.id.rc_reference_sender_name;
      ShapeTextView rcReferenceSenderName = ViewBindings.findChildViewById(rootView, id);
      if (rcReferenceSenderName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and a root of another type raises ClassCastException
      // here after all four lookups have passed.
      return new RcReferenceExtAttachViewBinding((RelativeLayout) rootView, rcReferenceCancel,
          rcReferenceContent, rcReferenceImage, rcReferenceSenderName);
    }
    // The numeric ID is turned back into its resource name so the error shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
