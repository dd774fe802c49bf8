/*
 * Inflates or wraps a LinearLayout-rooted page and exposes three descendants, a HeadComponent, a
 * SearchComponent and a ShapeTextView, as typed fields. bind resolves them in that order and
 * returns a binding only when all three are found, otherwise throwing with the first missing id's
 * name.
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

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;
import io.rong.imkit.usermanage.component.SearchComponent;

public final class RcPageFriendListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a component class from this module, so the layout must declare that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  @NonNull
  public final ShapeTextView tvHint;

  private RcPageFriendListAddBinding(@NonNull LinearLayout rootView,
      @NonNull HeadComponent rcHeadComponent, @NonNull SearchComponent rcSearchComponent,
      @NonNull ShapeTextView tvHint) {
    this.rootView = rootView;
    this.rcHeadComponent = rcHeadComponent;
    this.rcSearchComponent = rcSearchComponent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageFriendListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageFriendListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.rc_page_friend_list_add, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageFriendListAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rc_search_component;
      // The generic lookup casts to SearchComponent at this assignment, so a mismatched view type
      // throws ClassCastException, not the missing-view error.
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ShapeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new RcPageFriendListAddBinding((LinearLayout) rootView, rcHeadComponent,
          rcSearchComponent, tvHint);
    }
    // If only tv_hint is missing, the first two lookups pass and the message names tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
