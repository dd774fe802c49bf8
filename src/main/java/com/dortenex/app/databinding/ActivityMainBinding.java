/*
 * Binds the main screen layout. inflate produces the tree from R.layout.activity_main, and bind
 * collects eight children, stopping at the first absent one. The private constructor then stores
 * them as final fields. Each field's type must match the view class the layout declares at that
 * ID, because each lookup result is assigned to a variable of that type.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Holds the views of activity_main: the tab pager, the bottom bar with its four tabs and the
 * unread badges of the messages and "me" tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * tvCircle, tvMe, tvMessage and tvOutside are ShapeTextView fields, while tvMeNum and
   * tvMessageNum are plain TextView. The layout must use matching classes at these IDs for bind to
   * assign them.
   */
  @NonNull
  public final ShapeTextView tvCircle;

  @NonNull
  public final ShapeTextView tvMe;

  @NonNull
  public final TextView tvMeNum;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final ShapeTextView tvOutside;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull ShapeTextView tvCircle, @NonNull ShapeTextView tvMe, @NonNull TextView tvMeNum,
      @NonNull ShapeTextView tvMessage, @NonNull TextView tvMessageNum,
      @NonNull ShapeTextView tvOutside, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvCircle = tvCircle;
    this.tvMe = tvMe;
    this.tvMeNum = tvMeNum;
    this.tvMessage = tvMessage;
    this.tvMessageNum = tvMessageNum;
    this.tvOutside = tvOutside;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached. The caller must place getRoot() in the
    // window, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and then it supplies no layout parameters. The addView below runs
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, from llBottom to viewpager. Each one overwrites id before
    // it searches, so the message names whichever view is absent.
    missingId: {
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      ShapeTextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tvMe;
      ShapeTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tvMeNum;
      TextView tvMeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMeNum == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageNum;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tvOutside;
      ShapeTextView tvOutside = ViewBindings.findChildViewById(rootView, id);
      if (tvOutside == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // This line runs only when all eight lookups succeeded. rootView isn't cast until here, so a
      // root that isn't a LinearLayout fails only at this point.
      return new ActivityMainBinding((LinearLayout) rootView, llBottom, tvCircle, tvMe, tvMeNum,
          tvMessage, tvMessageNum, tvOutside, viewpager);
    }
    // The failing ID is resolved through the root's resources, so the message shows the
    // package-qualified ID name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
