/*
 * Binds the activity_search_message layout to typed fields: a search field and icon, a cancel text
 * view, a StateLayout, and three RecyclerView and title TextView pairs for contacts, groups and
 * messages. inflate produces the tree from the resource and defers to bind. bind resolves ten IDs
 * one after another and builds the binding only if every one is found. The first missing ID ends
 * bind with a NullPointerException that names it. Each view is held in a final field set once by
 * the private constructor.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivitySearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * recyclerViewContact, recyclerViewGroup and recyclerViewMsg share one type, as do the three
   * title TextViews, so the compiler would accept a swap; the argument order in bind must be kept
   * in step with the constructor by hand.
   */
  @NonNull
  public final RecyclerView recyclerViewContact;

  @NonNull
  public final RecyclerView recyclerViewGroup;

  @NonNull
  public final RecyclerView recyclerViewMsg;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvMsgTitle;

  /**
   * Private; bind is its only caller and passes views only after all ten lookups have returned
   * non-null.
   */
  private ActivitySearchMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recyclerViewContact, @NonNull RecyclerView recyclerViewGroup,
      @NonNull RecyclerView recyclerViewMsg, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvCancel, @NonNull TextView tvContactTitle,
      @NonNull TextView tvGroupTitle, @NonNull TextView tvMsgTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.recyclerViewContact = recyclerViewContact;
    this.recyclerViewGroup = recyclerViewGroup;
    this.recyclerViewMsg = recyclerViewMsg;
    this.stateLayout = stateLayout;
    this.tvCancel = tvCancel;
    this.tvContactTitle = tvContactTitle;
    this.tvGroupTitle = tvGroupTitle;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    if (attachToParent) {
      // Reaching this with a null parent and attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.etSearch;
      // Lookups follow field order, so with etSearch missing, none of the other nine views is
      // checked.
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewContact;
      // findChildViewById casts to the declared type, so a view with this ID that is not a
      // RecyclerView throws ClassCastException rather than taking the break.
      RecyclerView recyclerViewContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContact == null) {
        break missingId;
      }

      id = R.id.recyclerViewGroup;
      RecyclerView recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewMsg;
      RecyclerView recyclerViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMsg == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvMsgTitle;
      // Last lookup; once it passes, all ten views are non-null.
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException for any
      // other root, even after every lookup has succeeded.
      return new ActivitySearchMessageBinding((LinearLayout) rootView, etSearch, ivSearch,
          recyclerViewContact, recyclerViewGroup, recyclerViewMsg, stateLayout, tvCancel,
          tvContactTitle, tvGroupTitle, tvMsgTitle);
    }
    // Reached only through a break, so id always matches the failed lookup, e.g.
    // "com.dortenex.app:id/recyclerViewMsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
