/*
 * Binds the rc_base_activity layout, which has a title row with back and ok buttons, a title, a
 * search image and a ViewFlipper. inflate creates the tree and passes it to bind. bind resolves
 * all six children under the root before building the holder. The holder keeps them, with the
 * root, in final fields. The first missing child aborts bind with an exception naming its id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcBaseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rcAcLlBaseTitle;

  @NonNull
  public final Button rcActionBarBack;

  @NonNull
  public final Button rcActionBarOk;

  @NonNull
  public final ShapeTextView rcActionBarTitle;

  @NonNull
  public final ViewFlipper rcBaseContainer;

  @NonNull
  public final ImageView rcSearch;

  private RcBaseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcAcLlBaseTitle, @NonNull Button rcActionBarBack,
      @NonNull Button rcActionBarOk, @NonNull ShapeTextView rcActionBarTitle,
      @NonNull ViewFlipper rcBaseContainer, @NonNull ImageView rcSearch) {
    this.rootView = rootView;
    this.rcAcLlBaseTitle = rcAcLlBaseTitle;
    this.rcActionBarBack = rcActionBarBack;
    this.rcActionBarOk = rcActionBarOk;
    this.rcActionBarTitle = rcActionBarTitle;
    this.rcBaseContainer = rcBaseContainer;
    this.rcSearch = rcSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The six lookups run in order: title row, back, ok, title, container, search. If
    // rc_action_bar_ok and rc_search are both missing, the break happens with id set to
    // R.id.rc_action_bar_ok, so only that name is reported.
    missingId: {
      id = R.id.rc_ac_ll_base_title;
      LinearLayout rcAcLlBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlBaseTitle == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_back;
      // The declared type is not checked by findChildViewById. A view with this id that is not a
      // Button throws ClassCastException on assignment instead of taking the missing-view path.
      Button rcActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarBack == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_ok;
      Button rcActionBarOk = ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarOk == null) {
        break missingId;
      }

      id = R.id.rc_action_bar_title;
      ShapeTextView rcActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcActionBarTitle == null) {
        break missingId;
      }

      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_search;
      ImageView rcSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcSearch == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout, separate from the rcAcLlBaseTitle row
      // found under it.
      return new RcBaseActivityBinding((LinearLayout) rootView, rcAcLlBaseTitle, rcActionBarBack,
          rcActionBarOk, rcActionBarTitle, rcBaseContainer, rcSearch);
    }
    // The block is left only through a break, so id here is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
