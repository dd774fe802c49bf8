/*
 * Exposes the views of the item_search_user layout through typed fields: a LinearLayout root, an
 * avatar, an llAdd container and two ShapeTextViews. inflate builds the tree and passes it to
 * bind. bind finds ivAvatar, llAdd, tvName and tvUserId in that order and builds the binding only
 * if none is missing. The root is not looked up but cast directly, and getRoot() returns it as a
 * LinearLayout.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * {@link ViewBinding} for {@code item_search_user.xml}
 */
@SuppressWarnings("ALL")
public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * A LinearLayout child, separate from the root; callers get the container itself rather than any
   * view inside it.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvUserId;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull LinearLayout llAdd,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvUserId) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llAdd = llAdd;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but not attached; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      ShapeTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast only after the four lookups pass, so a root of the wrong type throws
      // ClassCastException even when all children exist.
      return new ItemSearchUserBinding((LinearLayout) rootView, ivAvatar, llAdd, tvName, tvUserId);
    }
    // Because the checks go ivAvatar, llAdd, tvName, tvUserId, a layout missing both llAdd and
    // tvUserId reports llAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
