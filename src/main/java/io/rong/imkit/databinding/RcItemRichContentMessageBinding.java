/*
 * Binds the views of the rich content message item, a RelativeLayout holding content text, an
 * image and a title, to typed fields. inflate builds the tree and hands its root to bind. bind
 * fetches the three children by id and constructs the binding only if all of them are present.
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

public final class RcItemRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView rcContent;

  @NonNull
  public final ImageView rcImg;

  /**
   * Same instance as rootView and the value of getRoot.
   */
  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final ShapeTextView rcTitle;

  private RcItemRichContentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView rcContent, @NonNull ImageView rcImg,
      @NonNull RelativeLayout rcLayout, @NonNull ShapeTextView rcTitle) {
    this.rootView = rootView;
    this.rcContent = rcContent;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcTitle = rcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemRichContentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached, then attach on request; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.rc_item_rich_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemRichContentMessageBinding bind(@NonNull View rootView) {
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

      // The cast sits between lookups, so rc_content and rc_img are checked before the root's
      // type.
      RelativeLayout rcLayout = (RelativeLayout) rootView;

      id = R.id.rc_title;
      ShapeTextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      return new RcItemRichContentMessageBinding((RelativeLayout) rootView, rcContent, rcImg,
          rcLayout, rcTitle);
    }
    // Turns the failed id back into its resource name for the message, so a missing rc_title
    // yields a message ending with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
