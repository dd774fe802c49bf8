/*
 * Holds typed references to the views of the rc_item_combine_message layout so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and passes its root to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first one
 * it cannot find. bind can also be called directly on a root that is already inflated, but that
 * root must be a LinearLayout.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemCombineMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llInvite;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final ShapeTextView title;

  private RcItemCombineMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llInvite, @NonNull LinearLayout rcLayout,
      @NonNull LinearLayout summaryContainer, @NonNull ShapeTextView title) {
    this.rootView = rootView;
    this.llInvite = llInvite;
    this.rcLayout = rcLayout;
    this.summaryContainer = summaryContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemCombineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and attaching is
    // done separately so the root is added at most once. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.rc_item_combine_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemCombineMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. A break therefore leaves id holding the first view
    // that was not found, and the code after the block turns that id into a resource name for the
    // error message.
    missingId: {
      id = R.id.ll_invite;
      ShapeLinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      // rcLayout is the root itself, not a child, so no lookup or null check applies; the cast
      // throws ClassCastException if the root is some other view type.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.summary_container;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RcItemCombineMessageBinding((LinearLayout) rootView, llInvite, rcLayout,
          summaryContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
