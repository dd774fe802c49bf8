/*
 * Binds the rc_item_group_info layout to typed fields. Both inflate overloads build the view tree
 * and pass its root to bind, which finds the head image and the title text and stores them with
 * the root in one immutable holder. Callers can also call bind on a root that already exists.
 * Either way bind returns a holder with every field filled, or it throws.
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

public final class RcItemGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ShapeTextView tvTitle;

  private RcItemGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached; the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false still lets a non-null parent supply layout params,
    // while attaching is done by hand below. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.rc_item_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcItemGroupInfoBinding((LinearLayout) rootView, ivHead, tvTitle);
    }
    // Reached only by a break. For example, if iv_head is found but tv_title is not, the message
    // ends with the resource name of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
