/*
 * Binds the item_search_msg layout: a ConstraintLayout root with an avatar image and
 * ShapeTextViews for content, time and title. Both inflate overloads build the views from the
 * layout resource and pass the root to bind. bind looks up the four children in alphabetical
 * order, stopping at the first gap, and calls the private constructor only when every lookup has
 * succeeded. The root is kept privately and returned by getRoot() with its concrete type.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * {@link ViewBinding} for {@code item_search_msg.xml}
 */
@SuppressWarnings("ALL")
public final class ItemSearchMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  private ItemSearchMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so LayoutParams come from parent without attaching; attachToParent
    // then adds the root by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_search_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMsgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Checks run in the order ivAvatar, tvContent, tvTime, tvTitle. With tvTime and tvTitle both
    // absent, the block exits at tvTime and the error names that ID only.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, so every field of the new binding is
      // set. The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSearchMsgBinding((ConstraintLayout) rootView, ivAvatar, tvContent, tvTime,
          tvTitle);
    }
    // The failing ID is turned into its resource name so the exception text identifies the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
