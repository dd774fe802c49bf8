/*
 * Binds the rc_activity_sight_list layout, which has a navigation bar with back and option
 * buttons, a title block and a list. inflate creates the tree and calls bind. bind looks up seven
 * child views under the root and passes them, with the root, to the private constructor. Every
 * field is final and set exactly once. If any lookup fails, nothing is built and an exception
 * names the missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcActivitySightListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgbtnNavBack;

  @NonNull
  public final ImageButton imgbtnNavOption;

  @NonNull
  public final LinearLayout llNavTitle;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final ListView sightList;

  @NonNull
  public final ShapeTextView tvNavSubTitle;

  @NonNull
  public final ShapeTextView tvNavTitle;

  private RcActivitySightListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgbtnNavBack, @NonNull ImageButton imgbtnNavOption,
      @NonNull LinearLayout llNavTitle, @NonNull RelativeLayout rlActionbar,
      @NonNull ListView sightList, @NonNull ShapeTextView tvNavSubTitle,
      @NonNull ShapeTextView tvNavTitle) {
    this.rootView = rootView;
    this.imgbtnNavBack = imgbtnNavBack;
    this.imgbtnNavOption = imgbtnNavOption;
    this.llNavTitle = llNavTitle;
    this.rlActionbar = rlActionbar;
    this.sightList = sightList;
    this.tvNavSubTitle = tvNavSubTitle;
    this.tvNavTitle = tvNavTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attachToParent false still shapes the root's layout params, but the root
    // is not added to it. A true flag with a null parent cannot be satisfied, because addView is
    // then called on null.
    View root = inflater.inflate(R.layout.rc_activity_sight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order: back, option, title block, action bar, list, sub-title,
    // title. For example, if only tv_nav_title is missing, the first six pass, id ends as
    // R.id.tv_nav_title, and that is the id reported.
    missingId: {
      id = R.id.imgbtn_nav_back;
      ImageButton imgbtnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnNavBack == null) {
        break missingId;
      }

      id = R.id.imgbtn_nav_option;
      ImageButton imgbtnNavOption = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnNavOption == null) {
        break missingId;
      }

      id = R.id.ll_nav_title;
      // findChildViewById returns the declared type without a type check. A view with this id that
      // is not a LinearLayout fails with ClassCastException on assignment, not with the
      // missing-view exception.
      LinearLayout llNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNavTitle == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // The id is R.id.sightList; it stays exactly as written, since view binding derives the
      // field name from it.
      id = R.id.sightList;
      ListView sightList = ViewBindings.findChildViewById(rootView, id);
      if (sightList == null) {
        break missingId;
      }

      id = R.id.tv_nav_sub_title;
      ShapeTextView tvNavSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      ShapeTextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcActivitySightListBinding((LinearLayout) rootView, imgbtnNavBack, imgbtnNavOption,
          llNavTitle, rlActionbar, sightList, tvNavSubTitle, tvNavTitle);
    }
    // This point is reached only through a break, so id always holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
